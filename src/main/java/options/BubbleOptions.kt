package options

import bubble.CloseBehavior
import java.io.Serializable

/** Bubble settings an app hands to startBubble. bubbleSize is the bubble's width and height in px. */
class BubbleOptions(
    @JvmField var bubbleSize: Int = 120,
    @JvmField var closeBehavior: CloseBehavior = CloseBehavior.DYNAMIC_CLOSE_BUBBLE,
    @JvmField var stickToEdge: Boolean = true,
    @JvmField var showCloseTarget: Boolean = true
) : Serializable
