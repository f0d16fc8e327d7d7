/*
 * Full-width overlay across the bottom fifth of the screen, inflated from the trash layout. Its
 * attached flag keeps repeated addView calls from adding the window again.
 */
package bubble

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.R

class DismissTargetWindow(
    options: BubbleOptions
) : BubbleWindow(
    service = options.bubbleService,
    binding = ObjectBridge(
        LayoutInflater.from(options.bubbleService).inflate(R.layout.bubble_trash, null, false)
            ?: throw NullPointerException("rootView"), 5)) {

    @JvmField
    var attached = false

    init {
        // Base settings are applied first, then overridden below. For example, a 2000-pixel screen
        // height gives a 400-pixel-tall window.
        setupLayoutParams()
        // Setup window layout params
        layoutParams!!.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = WindowUtil.screenHeight / 5
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun removeView() {
        attached = false
        super.removeView()
    }

    override fun addView() {
        // attached is set before the real add, so a second call returns even while the window
        // token is still null.
        if (attached) return
        attached = true
        super.addView()
    }
}
