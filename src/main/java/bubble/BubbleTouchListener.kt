/*
 * Feeds every touch on the bubble to the gesture detector first, so taps are detected. On
 * ACTION_DOWN it records the window's layout position and the raw touch point. It forwards down,
 * move and up events in raw screen coordinates to the options' motion handler.
 */
package bubble

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class BubbleTouchListener(
    @JvmField val gestureDetector: GestureDetector,
    @JvmField val bubble: BubbleView
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        return bubble.let { b ->
            val p = b.initialPosition
            val options = b.options

            // Runs before the action switch, so tap detection sees every event, including those a
            // handler goes on to consume.
            gestureDetector.onTouchEvent(event)

            // Compares the unmasked action, so ACTION_CANCEL and pointer actions call no handler
            // method.
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    b.layoutParams!!.let { lp ->
                        p.x = lp.x
                        p.y = lp.y
                    }
                    b.initialTouch.x = event.rawX
                    b.initialTouch.y = event.rawY

                    val handler = options.motionHandler
                    if (handler != null) {
                        handler.onDown(event.rawX, event.rawY)
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    options.motionHandler?.let { handler ->
                        handler.onMove(event.rawX, event.rawY)
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    options.motionHandler?.let { handler ->
                        handler.onUp(event.rawX, event.rawY)
                        return true
                    }
                }
            }

            // Every path returns true, with or without a handler, so the view keeps receiving the
            // rest of the gesture.
            true
        }
    }
}
