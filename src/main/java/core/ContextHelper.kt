package core

import android.content.Context
import android.content.Intent

object ContextHelper {
    /** Starts a service that must go foreground once started (API 26+). */
    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
