package overlay

import bubble.BubbleOptions
import bubble.BubbleView
import bubble.CloseBubbleWindow
import bubble.DismissTargetWindow

/** The service's windows: the bubble and the two close targets shown while dragging. */
class BubbleManager(
    @JvmField val options: BubbleOptions,
    @JvmField val bubbleView: BubbleView,
    @JvmField val closeBubble: CloseBubbleWindow,
    @JvmField val dismissTarget: DismissTargetWindow
) {
    /** Hides the close targets. */
    fun endDrag() {
        closeBubble.removeView()
        dismissTarget.removeView()
    }

    companion object {
        /** True when the raw touch point lies on the resting close bubble. */
        @JvmStatic
        fun isInsideCloseArea(manager: BubbleManager, x: Float, y: Float): Boolean {
            val c = manager.closeBubble
            return x >= c.restX && x <= c.restX + c.defaultWidth && y >= c.restY && y <= c.restY + c.defaultHeight
        }
    }
}
