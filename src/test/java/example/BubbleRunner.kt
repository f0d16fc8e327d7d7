/*
 * Starts BubbleService the way a host app would, with a 140 bubble and the fixed close behaviour.
 * It then prints the result of startBubble, each overlay window's position and size, the
 * foreground notification's title and text, and isRunning. It asserts nothing.
 */
package example

import android.app.Activity
import android.view.WindowManager
import app.bridge.ObjectBridge
import bubble.CloseBehavior
import dev.moaz.dash_bubble.src.BubbleService
import options.BubbleOptions
import options.NotificationOptions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Starts BubbleService as a host app would, then prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class BubbleRunner {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // Without overlay permission, startBubble returns false and no service intent is sent.
        ShadowSettings.setCanDrawOverlays(true)
        val started = ObjectBridge(activity).startBubble(
            BubbleOptions(140, CloseBehavior.FIXED_CLOSE_BUBBLE), NotificationOptions(1, "Bubble", "Tap to open"))
        println("startBubble: $started")
        val intent = shadowOf(getApplication()).nextStartedService
        // The intent the bridge sent is given to a built service, which runs create and then
        // onStartCommand.
        val service = Robolectric.buildService(BubbleService::class.java, intent).create().startCommand(0, 1).get()
        val wm = getApplication().getSystemService(WindowManager::class.java)
        for (view in Shadow.extract<ShadowWindowManagerImpl>(wm).views) {
            val lp = view.layoutParams as WindowManager.LayoutParams
            println("window x=${lp.x} y=${lp.y} width=${lp.width} height=${lp.height}")
        }
        val note = shadowOf(shadowOf(service).lastForegroundNotification)
        println("notification: ${note.contentTitle} / ${note.contentText}")
        println("isRunning=${BubbleService.isRunning}")
    }
}
