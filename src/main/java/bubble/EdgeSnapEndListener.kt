package bubble

import app.bridge.ObjectBridge

/** Ends an edge snap: the bubble's position takes its window's, and a new snap may start. */
class EdgeSnapEndListener(@JvmField val owner: ObjectBridge) : Runnable {
    override fun run() {
        val bubble = owner.target as BubbleView
        bubble.position.x = bubble.layoutParams!!.x
        bubble.position.y = bubble.layoutParams!!.y
        bubble.isSnapping = false
    }
}
