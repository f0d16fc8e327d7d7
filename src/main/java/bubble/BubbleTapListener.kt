/*
 * Forwards each single tap-up on the bubble to the options' motion handler, if one is set, and
 * returns the default gesture result.
 */
package bubble

import android.view.GestureDetector
import android.view.MotionEvent

class BubbleTapListener(
    @JvmField val bubble: BubbleView
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        bubble.options.motionHandler?.onTap()
        return super.onSingleTapUp(e)
    }
}
