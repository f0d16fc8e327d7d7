/*
 * Robolectric tests of ObjectBridge as an app-event store. logIfEnabled files an event under the
 * app package's pair unless the auto_log_enabled preference is off, addPersistedEvents files
 * batches per AccessTokenAppIdPair, and getEventCount sums the pending events. CrashGuard marks
 * decide what is skipped: a flagged state counts zero and a flagged batch is not added. setUp
 * initializes SdkCore and sets a device id before each test, and one test clears that id to show
 * that a pair with no token is then dropped.
 */
package app.bridge

import android.app.Application
import android.os.Bundle
import android.provider.Settings
import appevents.AccessTokenAppIdPair
import appevents.AppEvent
import appevents.EventBatch
import appevents.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import safety.CrashGuard
import sdk.SdkCore

@RunWith(RobolectricTestRunner::class)
class ObjectBridgeEventsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val pair = AccessTokenAppIdPair("token", "app")
    private val other = AccessTokenAppIdPair(null, "app")
    private fun event() = AppEvent("opened", null)

    @Before
    fun setUp() {
        // SdkCore.getApplicationContext, which SdkSettings reads, fails with a null context until
        // this has run.
        SdkCore.initialize(app)
        setDeviceId("device-1")
    }

    private fun setDeviceId(id: String?) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    @Test
    fun logIfEnabledAddsEventToAppStoreUnlessTurnedOff() {
        val appPair = AccessTokenAppIdPair(null, app.packageName)
        // Counts from the shared store's current size, so events left by earlier logging do not
        // break the check.
        val before = EventLogger.store.get(appPair)?.pendingEvents?.size ?: 0
        ObjectBridge(app).logIfEnabled(Bundle(), "opened")
        assertEquals(before + 1, EventLogger.store.get(appPair)!!.pendingEvents.size)

        // The same preference SdkSettings.isAutoLogEnabled reads; once it is false, the next call
        // adds nothing.
        app.getSharedPreferences("sdk_settings", 0).edit().putBoolean("auto_log_enabled", false).commit()
        ObjectBridge(app).logIfEnabled(null, "closed")
        assertEquals(before + 1, EventLogger.store.get(appPair)!!.pendingEvents.size)
    }

    @Test
    fun addPersistedEventsFilesEventsPerPairAndCountsThem() {
        val store = ObjectBridge(14)
        store.addPersistedEvents(EventBatch(mapOf(pair to listOf(event(), event()), other to listOf(event()))))
        assertEquals(setOf(pair, other), store.keySet())
        assertEquals(2, store.get(AccessTokenAppIdPair("token", "app"))!!.pendingEvents.size)
        assertEquals(3, store.getEventCount())

        // A state flagged by CrashGuard counts 0.
        CrashGuard.handleThrowable(RuntimeException("read"), store.get(pair)!!)
        // Three events minus the flagged pair's two leaves one.
        assertEquals(1, store.getEventCount())
    }

    @Test
    fun flaggedBatchIsSkippedAndPairWithoutIdentifiersDropped() {
        val store = ObjectBridge(14)
        val flagged = EventBatch(mapOf(pair to listOf(event())))
        CrashGuard.handleThrowable(RuntimeException("read"), flagged)
        store.addPersistedEvents(flagged)
        assertEquals(emptySet<AccessTokenAppIdPair>(), store.keySet())

        setDeviceId(null)
        store.addPersistedEvents(EventBatch(mapOf(other to listOf(event()))))
        assertNull(store.get(other))
        assertEquals(0, store.getEventCount())
    }
}
