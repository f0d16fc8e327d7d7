/*
 * Foreground service that, on each start command, reads bubble and notification options from the
 * intent, posts its notification, and builds the bubble, close-bubble and dismiss-target windows
 * around one BubbleManager before adding the bubble window. The drag controller and the manager
 * refer to each other, and the static isRunning flag is set once the bubble window is added.
 * cleanUp ends any drag, removes the bubble window and clears the flag.
 */
package dev.moaz.dash_bubble.src

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Size
import app.bridge.ObjectBridge
import bubble.BubbleDragController
import bubble.BubbleOptions
import bubble.BubbleView
import bubble.CloseBubbleWindow
import bubble.DismissTargetWindow
import dev.moaz.dash_bubble.R
import options.NotificationOptions
import overlay.BubbleManager

/** Shows the bubble overlay while it runs in the foreground. */
class BubbleService : Service() {

    @JvmField
    var manager: BubbleManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra falls back to default options, for the notification options as
        // well.
        val bubbleOptions = intent?.getSerializableExtra("bubbleOptionsIntentExtra") as options.BubbleOptions?
            ?: options.BubbleOptions()
        val notificationOptions = intent?.getSerializableExtra("notificationOptionsIntentExtra") as NotificationOptions?
            ?: NotificationOptions()

        // From Android O a notification needs a channel; creating one with an existing id again
        // updates it rather than failing, so repeated starts still work.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "Bubble", NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL)
        } else {
            Notification.Builder(this)
        }
        // A service started with startForegroundService must call startForeground soon, or the
        // system stops the app; the notification's id comes from the options.
        startForeground(notificationOptions.id, builder.setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(notificationOptions.title).setContentText(notificationOptions.body).build())

        val controller = BubbleDragController()
        val options = BubbleOptions(this, bubbleOptions.closeBehavior, bubbleOptions.showCloseTarget, bubbleOptions.stickToEdge,
            Size(bubbleOptions.bubbleSize, bubbleOptions.bubbleSize), ObjectBridge(this, 2), controller)
        val bubbleManager = BubbleManager(options, BubbleView(options), CloseBubbleWindow(options), DismissTargetWindow(options))
        // The controller is made first because options must already hold it; it gets the manager
        // as its drag target only after the manager exists.
        controller.dragTarget = bubbleManager
        bubbleManager.bubbleView.addView()
        manager = bubbleManager
        isRunning = true
        // START_NOT_STICKY: if the process is killed, the service is not restarted until someone
        // starts it again.
        return START_NOT_STICKY
    }

    /** Removes every window and clears isRunning. */
    fun cleanUp() {
        manager?.let {
            it.endDrag()
            it.bubbleView.removeView()
        }
        manager = null
        isRunning = false
    }

    override fun onDestroy() {
        // Runs cleanUp so the windows go and isRunning is cleared however the service stops.
        cleanUp()
        super.onDestroy()
    }

    companion object {
        /** Set while the bubble runs; startBubble refuses then. */
        @JvmField
        var isRunning = false

        private const val CHANNEL = "bubble"
    }
}
