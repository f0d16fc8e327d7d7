package appevents

import android.content.Context
import android.os.Bundle
import app.bridge.ObjectBridge
import sdk.SdkCore

/** Logs events of one app (the package name when [applicationId] is null) into the process-wide store. */
class EventLogger(context: Context, applicationId: String?) {

    private val pair: AccessTokenAppIdPair

    init {
        SdkCore.initialize(context)
        pair = AccessTokenAppIdPair(null, applicationId ?: context.packageName)
    }

    fun logEvent(parameters: Bundle?, name: String?) {
        store.getOrCreateState(pair)?.addEvent(AppEvent(name, parameters))
    }

    companion object {
        /** The app's pending events, one store per process. */
        @JvmField
        val store = ObjectBridge(14)
    }
}
