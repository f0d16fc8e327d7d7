/*
 * Exercises BubbleService as an overlay under Robolectric. startBubble on ObjectBridge checks
 * overlay permission and the static isRunning flag, and the test then builds the service from the
 * intent it sent. Touches go to the bubble view's root, and each is followed by running the main
 * looper so animations settle before layout params are read. The tests cover the start-up window
 * and notification, taps, drags that move the close bubble, the fixed close behaviour, release
 * onto the close target, and edge snapping. isRunning is shared across tests, so it is cleared
 * after each one.
 */
package bubble

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.WindowManager
import app.bridge.ObjectBridge
import dev.moaz.dash_bubble.src.BubbleService
import options.BubbleOptions
import options.NotificationOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

// Screen 320x470. Bubble 100x100 at (0, 0); close bubble 150x150 resting at (85, 170).
@RunWith(RobolectricTestRunner::class)
class BubbleServiceTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()

    private fun windows() =
        Shadow.extract<ShadowWindowManagerImpl>(getApplication().getSystemService(WindowManager::class.java)).views

    /**
     * Overlay permission is granted first, because without it startBubble returns false and starts
     * nothing. The captured intent then goes through create and onStartCommand, as the system
     * would run it.
     */
    private fun start(o: BubbleOptions): BubbleService {
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(ObjectBridge(activity).startBubble(o, NotificationOptions(7, "Bubble", "running")))
        val intent = shadowOf(getApplication()).nextStartedService
        return Robolectric.buildService(BubbleService::class.java, intent).create().startCommand(0, 1).get()
    }

    // idle() also runs the frames Choreographer asks for, the clock moving a frame each: springs end.
    private fun BubbleService.touch(action: Int, x: Float, y: Float) {
        // Event coordinates are used as given, so the bubble travels by the move's delta from the
        // down point.
        manager!!.bubbleView.binding!!.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        shadowOf(getMainLooper()).idle()
    }

    private val BubbleService.bubble get() = manager!!.bubbleView.layoutParams!!

    @After
    fun stop() {
        BubbleService.isRunning = false
    }

    @Test
    fun startAddsBubbleAndForegroundNotification() {
        val service = start(BubbleOptions(100))
        // Before any drag only the bubble window exists; the close bubble's windows appear on the
        // first move.
        val lp = windows().single().layoutParams as WindowManager.LayoutParams
        assertEquals(listOf(0, 0, 100, 100), listOf(lp.x, lp.y, lp.width, lp.height))
        val note = shadowOf(shadowOf(service).lastForegroundNotification)
        assertEquals("Bubble" to "running", note.contentTitle to note.contentText)
        assertTrue(BubbleService.isRunning)
        // Refused while running, and without overlay permission.
        assertFalse(ObjectBridge(activity).startBubble(BubbleOptions(), NotificationOptions()))
        // isRunning is cleared by hand so that the next refusal comes from the permission check
        // alone.
        BubbleService.isRunning = false
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(ObjectBridge(activity).startBubble(BubbleOptions(), NotificationOptions()))
        // Neither refused call started a service.
        assertNull(shadowOf(getApplication()).nextStartedService)
    }

    @Test
    fun notificationPermissionFollowsGrant() {
        shadowOf(getApplication()).denyPermissions(POST_NOTIFICATIONS)
        assertFalse(ObjectBridge(activity).hasNotificationPermission())
        shadowOf(getApplication()).grantPermissions(POST_NOTIFICATIONS)
        assertTrue(ObjectBridge(activity).hasNotificationPermission())
    }

    @Test
    fun dynamicDragFollowsFingerAndCloseBubbleLeansThenJumps() {
        val service = start(BubbleOptions(100, stickToEdge = false))
        val options = service.manager!!.options
        var taps = 0
        val controller = options.motionHandler!!
        // Delegation keeps every other callback on the original controller, so drags still move
        // the bubble while taps are counted here.
        options.motionHandler = object : BubbleMotionListener by controller {
            override fun onTap() { taps++ }
        }
        service.touch(ACTION_DOWN, 5f, 5f)
        service.touch(ACTION_UP, 5f, 5f)
        // A down and an up at the same point, with no move between them, count as one tap.
        assertEquals(1, taps)

        val close = service.manager!!.closeBubble
        service.touch(ACTION_DOWN, 10f, 10f)
        service.touch(ACTION_MOVE, 30f, 20f)
        // The finger moved by (20, 10) from the down point, so the bubble moves from (0, 0) by the
        // same amount.
        assertEquals(20 to 10, service.bubble.x to service.bubble.y)
        assertEquals(3, windows().size)
        // Leans left by a fifth of the offset from mid-screen, lifts a tenth of the way to the bottom.
        val p = close.distanceFactor(20, 10)
        assertTrue(p > 0f)
        // With the bubble at x 20, the offset from mid-screen is 140, so x is 85 - 28p truncated
        // as a whole. The y check instead truncates only the lift, 46p, before subtracting it.
        assertEquals((85 - (160 - 20) * p / 5).toInt(), close.layoutParams!!.x)
        assertEquals(170 - ((470 - 10) * p / 10).toInt(), close.layoutParams!!.y)
        // Near the close bubble (factor 0) it centres on the bubble; targets are not added again.
        service.touch(ACTION_MOVE, 140f, 225f)
        assertEquals(3, windows().size)
        assertEquals(0f, close.distanceFactor(130, 215))
        // The bubble centre (180, 265) minus half the close size, 75, gives (105, 190).
        assertEquals(130 + 50 - 75 to 215 + 50 - 75, close.layoutParams!!.x to close.layoutParams!!.y)
    }

    @Test
    fun fixedDragSpringsOntoCloseCentreInsideAreaElsewhereFollowsFinger() {
        val service = start(BubbleOptions(100, CloseBehavior.FIXED_CLOSE_BUBBLE))
        service.touch(ACTION_DOWN, 10f, 10f)
        service.touch(ACTION_MOVE, 20f, 30f)
        // Outside the area, the bubble follows the finger's delta of (10, 20).
        assertEquals(10 to 20, service.bubble.x to service.bubble.y)
        // Inside the area (85..235, 170..320): y drives the spring, x follows along the line.
        service.touch(ACTION_MOVE, 160f, 250f)
        // The finger would put the bubble's centre at (200, 290), inside the area. The bubble is
        // pulled until its centre meets the close centre (160, 245), which gives (110, 195).
        assertEquals(85 + 25 to 170 + 25, service.bubble.x to service.bubble.y)
        service.touch(ACTION_MOVE, 20f, 30f)
        // Leaving the area drops the pull, and the bubble follows the finger again.
        assertEquals(10 to 20, service.bubble.x to service.bubble.y)
    }

    @Test
    fun releaseOnCloseTargetCleansUpAndStops() {
        // Each pass starts a new service, which works only because the release below clears
        // isRunning.
        for (behavior in CloseBehavior.values()) {
            val service = start(BubbleOptions(100, behavior))
            service.touch(ACTION_DOWN, 10f, 10f)
            service.touch(ACTION_MOVE, 160f, 250f)
            service.touch(ACTION_UP, 160f, 250f)
            // The release removed every window, including the close bubble's.
            assertEquals(0, windows().size)
            assertFalse(BubbleService.isRunning)
            assertTrue(shadowOf(service).isStoppedBySelf)
        }
    }

    @Test
    fun releaseElsewhereSnapsToNearerEdge() {
        val service = start(BubbleOptions(100))
        // The bubble's centre at 159 goes left, at mid-screen (160) right, to 320 - 100.
        for ((x, edge) in listOf(109 to 0, 110 to 220)) {
            service.touch(ACTION_DOWN, 0f, 0f)
            service.touch(ACTION_MOVE, x.toFloat(), 0f)
            service.touch(ACTION_UP, x.toFloat(), 0f)
            assertEquals(1, windows().size)
            assertEquals(edge, service.bubble.x)
            // Once the looper has run, the snap animation has finished.
            assertFalse(service.manager!!.bubbleView.isSnapping)
        }
    }
}
