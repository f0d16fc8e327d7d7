package bubble

import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.LayoutInflater
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.R
import views.BubbleViewBinding

/** The bubble's window, options.bubbleSize large, at the top left at first. */
class BubbleView(
    @JvmField val options: BubbleOptions
) : BubbleWindow(
    service = options.bubbleService,
    binding = BubbleViewBinding(LayoutInflater.from(options.bubbleService).inflate(R.layout.bubble, null, false))) {

    /** Window top-left, kept current while dragging and snapping. */
    @JvmField val position = Point()
    /** Window top-left and raw touch point at ACTION_DOWN. */
    @JvmField val initialPosition = Point()
    @JvmField val initialTouch = PointF()
    @JvmField var isSnapping = false
    @JvmField val halfWidth = options.bubbleSize.width / 2
    @JvmField val halfScreenWidth = WindowUtil.screenWidth / 2

    init {
        setupLayoutParams()
        defaultWidth = options.bubbleSize.width
        defaultHeight = options.bubbleSize.height
        layoutParams!!.width = defaultWidth
        layoutParams!!.height = defaultHeight
        val ctx = options.bubbleService
        binding!!.root.setOnTouchListener(BubbleTouchListener(GestureDetector(ctx, BubbleTapListener(this)), this))
    }

    /** Moves the window by the finger's travel since ACTION_DOWN; x, y is the raw touch point. */
    fun moveTo(x: Float, y: Float) {
        position.x = initialPosition.x + (x - initialTouch.x).toInt()
        position.y = initialPosition.y + (y - initialTouch.y).toInt()
        ObjectBridge(this, 3).moveTo(position.x.toFloat(), position.y.toFloat())
    }
}
