/*
 * Spring value listener that writes each new value into the bubble window's layout x and pushes
 * the layout. Any exception raised while doing so is swallowed.
 */
package bubble

import app.bridge.ObjectBridge
import motion.ValueListener

class BubbleXUpdater(
    @JvmField val owner: ObjectBridge
) : ValueListener {

    override fun onValueChanged(newValue: Float) {

        val bubbleView = owner.target as BubbleView

        try {
            bubbleView.layoutParams?.let { lp ->
                lp.x = newValue.toInt()
                bubbleView.updateView()
            }
        } catch (e: Exception) { }
    }
}
