/*
 * Turns drag events in raw screen coordinates into bubble and close-target movement for the
 * BubbleManager held in dragTarget. onMove moves the bubble according to the manager's close
 * behavior. In the dynamic mode it pulls the close target toward the bubble; in the fixed mode it
 * springs the bubble onto the target once the finger enters the close area. onMove also shows the
 * close and dismiss windows once per drag. onUp ends the drag, then either stops the BubbleService
 * when the bubble is dropped on the target or springs the bubble to the nearer side edge. The
 * handled and trashActive flags carry state between the calls of one gesture.
 */
package bubble

import android.graphics.Point
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.src.BubbleService
import motion.SpringMotion
import motion.SpringSpec
import motion.ValueHolder
import overlay.BubbleManager
import views.BubbleViewBinding

class BubbleDragController : BubbleMotionListener {

    /**
     * Must hold a BubbleManager before onMove or onUp runs; both cast it and throw if it is null
     * or of another type.
     */
    @JvmField
    var dragTarget: Any? = null

    // FIXED_CLOSE_BUBBLE: set while the bubble sits on the close target
    @JvmField
    var trashActive = false

    // set once the close targets are shown for the current drag
    @JvmField
    var handled = false

    override fun onDown(x: Float, y: Float) {}

    override fun onMove(x: Float, y: Float) {

        val manager = dragTarget as BubbleManager
        val options = manager.options
        val closeBubbleBehavior = options.closeBehavior

        when(closeBubbleBehavior) {
            CloseBehavior.DYNAMIC_CLOSE_BUBBLE -> {
                dynamicDragging(manager, x, y)
            }
            CloseBehavior.FIXED_CLOSE_BUBBLE -> {
                fixedDragging(manager, x, y)
            }
        }

        // handled makes the close and dismiss windows get added only on the first move of a
        // gesture; onUp clears it so the next drag adds them again.
        if (options.showCloseTarget && !handled) {
            manager.closeBubble.addView()
            manager.dismissTarget.addView()
            handled = true
        }
    }

    override fun onUp(x: Float, y: Float) {
        // Cleared first so the next gesture re-adds the close targets, even when this method
        // returns early after stopping the service.
        handled = false

        val manager = dragTarget as BubbleManager
        manager.endDrag()

        val options = manager.options
        val closeBubbleBehavior = options.closeBehavior

        // Dynamic: the bubble is dropped when the distance factor at its position is 0. Fixed: the
        // raw touch point must be inside the close area.
        val removeBubble = when(closeBubbleBehavior) {
            CloseBehavior.DYNAMIC_CLOSE_BUBBLE -> {
                val position = manager.bubbleView.position

                manager.closeBubble.distanceFactor(position.x, position.y) == 0f
            }
            CloseBehavior.FIXED_CLOSE_BUBBLE -> {
                BubbleManager.isInsideCloseArea(manager, x, y)
            }
        }

        if (removeBubble) {
            // stop the service
            val handle = options.serviceHandle
            // With no service handle, a drop on the target does nothing further: the bubble is
            // neither removed nor snapped to an edge.
            if (handle != null) {
                val service = handle.target as BubbleService
                service.cleanUp()
                service.stopSelf()
                return
            }
        } else {
            // snap the bubble back to the nearest screen edge
            if (options.stickToEdge) {
                val bubbleView = manager.bubbleView
                // isSnapping stops a second edge animation from starting while it is true; nothing
                // in this method clears it.
                if (!bubbleView.isSnapping) {
                    bubbleView.isSnapping =  true

                    // bubble's X snap animation
                    val root = (bubbleView.binding!! as BubbleViewBinding).rootView
                    val location = IntArray(2)
                    // The root view's on-screen location is used as the spring's start, so the
                    // animation begins where the bubble is actually drawn.
                    root.getLocationOnScreen(location)
                    val bubblePoint = Point(location[0], location[1])

                    // Compares the bubble's horizontal center with halfScreenWidth. For example,
                    // left 600, halfWidth 50 and halfScreenWidth 540 give 650 >= 540, so the
                    // bubble goes right to screenWidth - defaultWidth (1080 - 100 = 980). A center
                    // left of that line goes to 0.
                    val destX = if ((bubblePoint.x + bubbleView.halfWidth) >= bubbleView.halfScreenWidth) {
                        WindowUtil.screenWidth - bubbleView.defaultWidth
                    } else {
                        0
                    }

                    val updateTarget = ObjectBridge(bubbleView, 3)
                    val animation = SpringMotion(ValueHolder())
                    val spring = SpringSpec()
                    animation.startValue = bubblePoint.x.toFloat()
                    animation.startValueSet = true
                    spring.finalPosition = destX.toFloat()
                    // Frequency is the square root of 200, about 14.1, with damping 0.75; the
                    // fixed-mode spring below uses sqrt(1500) and 0.5.
                    spring.frequency = Math.sqrt(200.0)
                    spring.damping = 0.75f
                    spring.initialized = false
                    animation.force = spring
                    // BubbleXUpdater writes each animated value into the bubble window's layout x.
                    animation.addValueListener(BubbleXUpdater(updateTarget))
                    val endListener = EdgeSnapEndListener(updateTarget)
                    val endListeners = animation.endListeners
                    // The contains check keeps the end listener list from holding the same
                    // listener twice.
                    if (!endListeners.contains(endListener)) {
                        endListeners.add(endListener)
                    }
                    animation.start()
                }
            }
        }
    }

    override fun onTap() {}

    /**
     * Keeps the bubble under the finger and moves the close target according to distanceFactor at
     * the bubble's new position.
     */
    private fun dynamicDragging(manager: BubbleManager, x: Float, y: Float) {

        val bubble = manager.bubbleView
        bubble.moveTo(x, y)

        val position = bubble.position

        manager.closeBubble.let { closeBubble ->

            val xPoint = position.x
            val yPoint = position.y

            val centerX = closeBubble.restX
            val pivotX = closeBubble.pivotX
            val closeBubbleLayoutParams = closeBubble.layoutParams

            // A factor of 0 means the bubble counts as on the target; onUp applies the same test
            // to decide removal.
            val percent = closeBubble.distanceFactor(xPoint, yPoint)

            if (percent == 0f) {

                val options = closeBubble.options
                // Pins the close target to the bubble by placing its anchor at the bubble's
                // center. For example, a bubble at (300, 1700) with a 100x100 size gives (350,
                // 1750), before anchorOffsetX and anchorOffsetY are subtracted.
                val finalPointX = options.bubbleSize.width / 2 + xPoint
                val finalPointY = options.bubbleSize.height / 2 + yPoint

                closeBubbleLayoutParams!!.x = (finalPointX - closeBubble.anchorOffsetX)
                closeBubbleLayoutParams.y = (finalPointY - closeBubble.anchorOffsetY)
                closeBubble.updateView()

            } else {
                // Both branches equal centerX + (xPoint - pivotX) * percent / 5, shifting the
                // target by a fifth of the horizontal gap scaled by the factor. For example,
                // pivotX 500, xPoint 300, percent 1 and centerX 490 give 490 - 40 = 450.
                val newX = if (xPoint < pivotX) {
                    centerX - (pivotX - xPoint) * percent / 5
                } else {
                    centerX + (xPoint - pivotX) * percent / 5
                }

                closeBubbleLayoutParams!!.x = newX.toInt()

                val centerY = closeBubble.restY
                // Lift grows with the bubble's distance from the screen bottom and with the
                // factor, and is capped at maxLift. For example, screenHeight 2000, y 1500 and
                // percent 0.8 give 40, cut to 30 if maxLift is 30. Subtracting the lift from restY
                // raises the target.
                var distanceY = ((WindowUtil.screenHeight - yPoint) * percent / 10).toInt()
                val closeBubbleMaxHeight = closeBubble.maxLift
                if (distanceY > closeBubbleMaxHeight) distanceY = closeBubbleMaxHeight

                closeBubbleLayoutParams.y = centerY - distanceY
                closeBubble.updateView()
            }
        }
    }

    /**
     * The close target stays put here; the bubble follows the finger until it enters the close
     * area, then springs once onto the target's center.
     */
    private fun fixedDragging(manager: BubbleManager, x: Float, y: Float) {

        val options = manager.options

        if (BubbleManager.isInsideCloseArea(manager, x, y)) {
            // Inside close area: animate the bubble onto the close target
            if (!trashActive) {
                val closeBubble = manager.closeBubble
                // Offsets that center the bubble inside the close target: a 200-wide target and a
                // 100-wide bubble give 50, which is added to restX.
                val xCenter = (closeBubble.defaultWidth - options.bubbleSize.width) / 2
                val yCenter = (closeBubble.defaultHeight - options.bubbleSize.height) / 2

                val centerX = closeBubble.restX.toFloat() + xCenter
                val centerY = closeBubble.restY.toFloat() + yCenter

                // move bubble center to trash center
                val bubble = manager.bubbleView
                val bubblePosition = bubble.position
                val bubbleXPoint = bubblePosition.x.toFloat()
                val bubbleYPoint = bubblePosition.y.toFloat()

                val positionTarget = ObjectBridge(bubble, 3)
                val deltaX = centerX - bubbleXPoint
                val deltaY = centerY - bubbleYPoint
                val animation = SpringMotion(ValueHolder())
                val spring = SpringSpec()
                // A stiffer, less damped spring than the edge snap: frequency sqrt(1500), about
                // 38.7, with damping 0.5.
                spring.frequency = Math.sqrt(1500.0)
                spring.damping = 0.5f
                spring.initialized = false
                // animate along the axis with the larger distance, the other axis follows
                if (deltaY > deltaX) {
                    animation.startValue = bubbleYPoint
                    animation.startValueSet = true
                    spring.finalPosition = centerY
                    // TrashPathUpdater gets the driven axis's start and delta first, then the
                    // other axis's start and delta; the last argument is 0 when Y drives and 1
                    // when X drives.
                    animation.addValueListener(TrashPathUpdater(bubbleYPoint, deltaY, positionTarget, bubbleXPoint, deltaX, 0))
                } else {
                    animation.startValue = bubbleXPoint
                    animation.startValueSet = true
                    spring.finalPosition = centerX
                    animation.addValueListener(TrashPathUpdater(bubbleXPoint, deltaX, positionTarget, bubbleYPoint, deltaY, 1))
                }
                animation.force = spring
                val endListener = TrashSnapEndListener()
                val endListeners = animation.endListeners
                if (!endListeners.contains(endListener)) {
                    endListeners.add(endListener)
                }
                animation.start()

                // update bubble's logical position
                bubblePosition.x = centerX.toInt()
                bubblePosition.y = centerY.toInt()

                // Set after the spring starts, so later moves inside the area do not start another
                // one.
                trashActive = true
            }
        } else {
            // Outside close area: reset state so the next entry animates again
            trashActive = false

            // Outside the area the bubble tracks the finger directly, with no spring.
            manager.bubbleView.moveTo(x, y)
        }
    }
}
