package bubble

import android.util.Size
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.src.BubbleService

/** Runtime options the service builds from the intent's options. serviceHandle's target is the service. */
class BubbleOptions(
    @JvmField val bubbleService: BubbleService,
    @JvmField val closeBehavior: CloseBehavior,
    @JvmField val showCloseTarget: Boolean,
    @JvmField val stickToEdge: Boolean,
    @JvmField val bubbleSize: Size,
    @JvmField val serviceHandle: ObjectBridge?,
    @JvmField var motionHandler: BubbleMotionListener?
)
