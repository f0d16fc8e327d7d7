package bubble

import android.view.LayoutInflater
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.R
import kotlin.math.hypot

/** The close bubble: half again the bubble's size, resting at the bottom centre, one own height above the edge. */
class CloseBubbleWindow(
    @JvmField val options: BubbleOptions
) : BubbleWindow(
    service = options.bubbleService,
    binding = ObjectBridge(LayoutInflater.from(options.bubbleService).inflate(R.layout.close_bubble, null, false), 5)) {

    @JvmField val restX: Int
    @JvmField val restY: Int
    @JvmField val pivotX = WindowUtil.screenWidth / 2
    /** Most the close bubble lifts toward a dragged bubble: its own height. */
    @JvmField val maxLift: Int
    @JvmField val anchorOffsetX: Int
    @JvmField val anchorOffsetY: Int

    init {
        setupLayoutParams()
        defaultWidth = options.bubbleSize.width * 3 / 2
        defaultHeight = options.bubbleSize.height * 3 / 2
        restX = (WindowUtil.screenWidth - defaultWidth) / 2
        restY = WindowUtil.screenHeight - 2 * defaultHeight
        maxLift = defaultHeight
        anchorOffsetX = defaultWidth / 2
        anchorOffsetY = defaultHeight / 2
        layoutParams!!.apply {
            width = defaultWidth
            height = defaultHeight
            x = restX
            y = restY
        }
    }

    /**
     * For a bubble whose top-left is (x, y): 0 when its centre is within one close-bubble width of
     * the resting close bubble's centre, else that distance over the screen height, at most 1.
     */
    fun distanceFactor(x: Int, y: Int): Float {
        val d = hypot(
            (x + options.bubbleSize.width / 2 - restX - anchorOffsetX).toFloat(),
            (y + options.bubbleSize.height / 2 - restY - anchorOffsetY).toFloat())
        return if (d <= defaultWidth) 0f else minOf(1f, d / WindowUtil.screenHeight)
    }
}
