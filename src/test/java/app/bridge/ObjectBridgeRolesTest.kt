/*
 * Robolectric tests of ObjectBridge's other roles, each picked by the integer passed with its
 * target: a store state with update rules, a store action, future and image callbacks, a one-way
 * telemetry call, a cipher source, an observer, a deferred-delegate hook, a one-shot stream
 * holder, key parameters and network connection names. Each test builds fresh bridges and checks
 * only what that role returns or does to its target.
 */
package app.bridge

import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_SATELLITE
import android.net.NetworkCapabilities.TRANSPORT_USB
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.ImageProxy
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.datastorage.a_2
import core.DataState
import core.FinalState
import core.ReadErrorState
import core.StoreScope
import core.UninitializedState
import crypto.EngineFactory
import dynamic.DeferredHelper
import dynamic.LifecycleDelegate
import futures.FutureChain
import keys.KeyIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import records.TelemetryRecord
import telemetry.TelemetryClient
import util.ValueConsumer
import java.io.ByteArrayInputStream
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class ObjectBridgeRolesTest {

    @Test
    fun tryUpdateFollowsStateRules() {
        val store = ObjectBridge(6)
        assertSame(UninitializedState, store.currentState())
        val error = ReadErrorState(5)
        // An error state replaces the uninitialized one.
        store.tryUpdate(error)
        assertSame(error, store.currentState())
        // ReadError gives way even to a lower version; Data only to a strictly higher one.
        val v3 = DataState(3)
        store.tryUpdate(v3)
        // An equal version and a later read error both leave v3 in place.
        store.tryUpdate(DataState(3))
        store.tryUpdate(ReadErrorState(2))
        assertSame(v3, store.currentState())
        val final = FinalState()
        store.tryUpdate(final)
        // Nothing replaces FinalState, not even the highest possible data version.
        store.tryUpdate(DataState(Int.MAX_VALUE))
        assertSame(final, store.currentState())
    }

    @Test
    fun storeActionReturnsWhatTheEditReturnsInTheScope() {
        val scope = StoreScope()
        // The lambda wraps the scope in a list, so run hands back listOf(scope).
        assertEquals(listOf(scope), ObjectBridge(a_2 { listOf(it) }, 2).run(scope))
    }

    @Test
    fun callbacksCompleteTheFutureAndKind10ClosesItsImage() {
        // The resolver's "ok" is only the future's tag; onSuccess sets the value "done".
        val ok = CallbackToFutureAdapter.getFuture<Any?> { ObjectBridge(it, 1).onSuccess("done"); "ok" }
        assertEquals("done", ok.get())
        val error = IllegalStateException("failed")
        val failed = CallbackToFutureAdapter.getFuture<Any?> { ObjectBridge(it, 1).onFailure(error); "failed" }
        // The failure reaches get() as the cause of an ExecutionException, the same instance that
        // was passed in.
        assertSame(error, assertThrows(ExecutionException::class.java) { failed.get() }.cause)

        var closed = 0
        val image = object : ImageProxy {
            override val width = 1
            override val height = 1
            // Throws, so any read of the image info would fail the test.
            override fun imageInfo() = throw UnsupportedOperationException()
            override fun close() { closed++ }
        }
        ObjectBridge(image, 10).onSuccess("ignored")
        ObjectBridge(image, 10).onFailure(error)
        // Two bridges, one given success and one given failure, close the image once in all, so
        // only one of those paths closes it.
        assertEquals(1, closed)
    }

    @Test
    fun futureChainTakesOneCompleter() {
        val resolver = ObjectBridge(FutureChain(), 9)
        // The same resolver is attached to two futures; the second one fails with this message.
        CallbackToFutureAdapter.getFuture(resolver)
        val second = CallbackToFutureAdapter.getFuture(resolver)
        val cause = assertThrows(ExecutionException::class.java) { second.get() }.cause
        assertEquals("The result can only set once!", cause!!.message)
    }

    @Test
    fun acceptSendsRecordOneWayAndCompletesTask() {
        val seen = ArrayList<Any?>()
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Checks the descriptor TelemetryService declares, then records the call and its
                // payload.
                data.enforceInterface("telemetry.ITelemetryService")
                seen.addAll(listOf(code, flags, reply, data.readInt(), data.readInt(), data.createStringArrayList()))
                return true
            }
        }
        val task = TaskCompletionSource<Any?>()
        ObjectBridge(TelemetryRecord(2, listOf("start")), 7).accept(TelemetryClient(remote), task)
        // Code 1 is sent one-way with no reply parcel; the payload is ParcelWriter's presence int
        // 1, then TelemetryRecord's version 2 and its event list.
        assertEquals(listOf(1, IBinder.FLAG_ONEWAY, null, 1, 2, listOf("start")), seen)
        assertTrue(task.task.isSuccessful)
        // The task ends successfully with a null result.
        assertNull(task.task.result)
    }

    @Test
    fun getInstanceGivesTheCipherAndRejectsUnknownAlgorithms() {
        val source = ObjectBridge(EngineFactory(), 3)
        // getInstance returns a Cipher for the given transformation and throws
        // NoSuchAlgorithmException for an unknown one.
        assertEquals("AES/CBC/PKCS5Padding", (source.getInstance("AES/CBC/PKCS5Padding") as Cipher).algorithm)
        assertThrows(NoSuchAlgorithmException::class.java) { source.getInstance("NoSuchCipher") }
    }

    @Test
    fun observerHandsDataToConsumerAndLogsErrors() {
        var got: Any? = null
        val observer = ObjectBridge(ValueConsumer<Any?> { got = it }, 8)
        // The bridge passes new data straight to the consumer.
        observer.onNewData("value")
        assertEquals("value", got)
        val error = RuntimeException("boom")
        observer.onError(error)
        // Errors are logged once at WARN under this tag, carrying the same throwable.
        val log = ShadowLog.getLogsForTag("ObserverToConsumerAdapter").single()
        assertEquals(Log.WARN, log.type)
        assertSame(error, log.throwable)
    }

    @Test
    fun delegateCreatedRunsQueuedTasksOnceInOrder() {
        val helper = DeferredHelper()
        val ran = ArrayList<Int>()
        // Two tasks are queued before any delegate exists.
        helper.getPendingTasks() += listOf(Runnable { ran += 1 }, Runnable { ran += 2 })
        helper.setSavedState(Bundle())
        val delegate = object : LifecycleDelegate {}
        // Creating the delegate stores it, runs the queued tasks in order and empties the queue.
        ObjectBridge(helper, 4).onDelegateCreated(delegate)
        assertSame(delegate, helper.getDelegate())
        assertEquals(listOf(1, 2), ran)
        assertTrue(helper.getPendingTasks().isEmpty())
    }

    @Test
    fun takeStreamHandsTheStreamOverOnce() {
        val stream = ByteArrayInputStream(ByteArray(1))
        val holder = ObjectBridge(stream, 1)
        // The first take hands over the stream; the second finds nothing.
        assertSame(stream, holder.takeStream())
        assertNull(holder.takeStream())
    }

    @Test
    fun forIdHoldsTheParamsOfTheKey() {
        val bridge = ObjectBridge.forId(7)
        assertEquals(22, bridge.kind)
        // KeyIds.forId(7) is "key_7", and the bridge's target Bundle holds it under "key", the
        // same shape ParamFactory.create builds.
        assertEquals(KeyIds.forId(7), (bridge.target as Bundle).getString("key"))
    }

    /**
     * Builds NetworkCapabilities through Robolectric's shadow, adding the internet capability only
     * when asked, plus the given transports.
     */
    private fun caps(internet: Boolean, vararg transports: Int): NetworkCapabilities {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET)
        transports.forEach { shadowOf(caps).addTransportType(it) }
        return caps
    }

    @Test
    fun connectionTypesNameEachTransport() {
        // No capabilities, or capabilities without internet even on Wi-Fi, give "none".
        assertEquals(listOf("none"), ObjectBridge.getConnectionTypes(null))
        assertEquals(listOf("none"), ObjectBridge.getConnectionTypes(caps(false, TRANSPORT_WIFI)))
        // Internet over a transport with no name of its own, such as USB, gives "other".
        assertEquals(listOf("other"), ObjectBridge.getConnectionTypes(caps(true, TRANSPORT_USB)))
        // Wi-Fi Aware counts as "wifi".
        assertEquals(listOf("wifi"), ObjectBridge.getConnectionTypes(caps(true, TRANSPORT_WIFI_AWARE)))
        // Several transports give one name each in this order, with cellular named "mobile".
        assertEquals(
            listOf("wifi", "ethernet", "vpn", "mobile", "bluetooth", "satellite"),
            ObjectBridge.getConnectionTypes(
                caps(true, TRANSPORT_WIFI, TRANSPORT_ETHERNET, TRANSPORT_VPN, TRANSPORT_CELLULAR, TRANSPORT_BLUETOOTH, TRANSPORT_SATELLITE)
            )
        )
    }
}
