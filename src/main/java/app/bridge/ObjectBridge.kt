/*
 * ObjectBridge holds one untyped target and implements many unrelated interfaces. Each method
 * casts target to the type it expects, so a method works only on a bridge whose constructor stored
 * a matching object; any other target throws ClassCastException. The kind field chooses behaviour
 * where a method is shared: onFailure, onSuccess, equals, hashCode, toString and the kind-only
 * constructor all switch on it. The event-state methods lock the bridge and share one HashMap
 * target, the store methods share a MutableStateFlow of StoreState, and the image-reader methods
 * forward to an ImageReaderAdapter.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.Image
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter

import appevents.AccessTokenAppIdPair
import appevents.EventBatch
import appevents.EventLogger
import appevents.EventState

import attribution.IdentifierLookup

import binder.BaseProxy

import binding.RootBinding

import bubble.BubbleWindow

import camera.ImageProxy
import camera.ImageReaderAdapter
import camera.PlaneProxy
import camera.ResolutionInfo
import camera.SettableImageProxy

import capture.ImmutableInfo

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.datastorage.a_2

import core.ContextHelper
import core.DataState
import core.FinalState
import core.ReadErrorState
import core.StoreAction
import core.StoreScope
import core.StoreState
import core.UninitializedState

import crypto.EngineFactory
import crypto.EngineSource

import dev.moaz.dash_bubble.src.BubbleService

import dynamic.DeferredHelper
import dynamic.DelegateCreatedListener
import dynamic.LifecycleDelegate

import futures.FutureChain
import futures.ResultCallback

import helpers.AppIdentity
import helpers.Logging
import helpers.PermissionCompat

import impl.CameraConfig
import impl.ConfigHolder
import impl.DataObserver
import impl.ImageAvailableListener
import impl.ImageSource
import impl.MetadataBundle

import info.ImageInfoAdapter

import keys.KeyIds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import options.BubbleOptions
import options.NotificationOptions

import params.ParamFactory

import parcel.ParcelWriter

import records.TelemetryRecord

import registry.ItemRegistry

import safety.CrashGuard

import sdk.SdkCore
import sdk.SdkSettings

import shared.Placeholder

import source.Source

import telemetry.TelemetryClient

import util.Checks
import util.ValueConsumer

import wrappers.SourceWrapper

import java.io.InputStream
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Executor

import javax.crypto.NoSuchPaddingException

/**
 * Multi-purpose adapter: [kind] selects which role [target] plays.
 */
@Suppress("UNCHECKED_CAST")
open class ObjectBridge :
    ImageSource, StoreAction, PlaneProxy, ResultCallback<Any?>,
    RemoteCall<Any?, Any?>, ConfigHolder, DataObserver<Any?>, EngineSource,
    CallbackToFutureAdapter.Resolver<Any?>, DelegateCreatedListener, RootBinding {

    /**
     * kind is fixed at construction, while target stays mutable; takeStream is the one method here
     * that clears it.
     */
    val kind: Int
    var target: Any?

    /** Kind 5 holds an inflated view, which it binds as a window's root. */
    override val root: View
        get() = target as View

    /**
     * General constructor that takes any target with any kind, so nothing checks that the target
     * suits the methods later called; forId uses it with kind 22.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 16 holds an Activity, which hasNotificationPermission and startBubble cast target to.
     */
    constructor(activity: Activity) {
        kind = 16
        target = activity
    }

    /**
     * Kind 15 builds an EventLogger on the context with a null name; logIfEnabled forwards events
     * to it.
     */
    constructor(context: Context) {
        kind = 15
        target = EventLogger(context, null)
    }

    constructor(context: Context, name: String?) {
        kind = 15
        target = EventLogger(context, name)
    }

    /**
     * Kind 0 holds the CameraConfig that getConfig returns as is.
     */
    constructor(config: CameraConfig) {
        kind = 0
        target = config
    }

    /**
     * Kind 11 packs size, crop rect and rotation into a ResolutionInfo, which equals, hashCode and
     * toString delegate to.
     */
    constructor(size: Size, rect: Rect, rotation: Int) {
        kind = 11
        target = ResolutionInfo(size, rect, rotation)
    }

    constructor(source: Source) {
        kind = 18
        target = SourceWrapper(source)
    }

    /**
     * Kind-only constructor: 5 gets an ItemRegistry, 6 a flow starting at UninitializedState, 12
     * private SharedPreferences from the application context, 14 an empty event-state map, 28
     * null, and any other kind the shared Placeholder.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            5 -> ItemRegistry()
            6 -> MutableStateFlow<StoreState>(UninitializedState)
            12 -> SdkCore.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            14 -> HashMap<AccessTokenAppIdPair?, EventState>()
            28 -> null
            else -> Placeholder
        }
    }

    @Synchronized
    fun addPersistedEvents(batch: EventBatch) {
        // entries stays null when the batch is skipped or its read fails, so the elvis in the loop
        // header returns before any state is touched.
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<appevents.AppEvent>>>? = null
        // A batch flagged by CrashGuard is skipped, as is one whose read throws; the throw is
        // reported to CrashGuard.
        if (!CrashGuard.isObjectCrashing(batch)) {
            try {
                entries = batch.events.entries
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, batch)
            }
        }
        for ((pair, events) in entries ?: return) {
            // A pair with no state and no way to create one yields null here, and its events are
            // dropped.
            val state = getOrCreateState(pair)
            if (state != null) {
                for (event in events) {
                    state.addEvent(event)
                }
            }
        }
    }

    @Synchronized
    fun get(accessTokenAppIdPair: AccessTokenAppIdPair): EventState? {
        // Plain lookup that returns null for an unknown pair, unlike getOrCreateState, which may
        // create one.
        return (target as HashMap<AccessTokenAppIdPair?, EventState>)[accessTokenAppIdPair]
    }

    /**
     * Returns the current snapshot of the flow without waiting for later updates.
     */
    fun currentState(): StoreState {
        return (target as MutableStateFlow<StoreState>).value
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (state in (target as HashMap<AccessTokenAppIdPair?, EventState>).values) {
            // Each state is also locked on its own monitor while its pending list is read; a
            // flagged or throwing state counts as 0. Example: states with 3 and 2 pending events
            // plus one flagged state give 5.
            val size = synchronized(state) {
                if (CrashGuard.isObjectCrashing(state)) {
                    0
                } else {
                    try {
                        state.pendingEvents.size
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, state)
                        0
                    }
                }
            }
            count += size
        }
        return count
    }

    @Synchronized
    fun getOrCreateState(pair: AccessTokenAppIdPair?): EventState? {
        val states = target as HashMap<AccessTokenAppIdPair?, EventState>
        var state = states[pair]
        // A new state needs identifiers from IdentifierLookup.fetch; when that returns null, no
        // state is made and the method returns null, so callers must handle null.
        if (state == null) {
            val context = SdkCore.getApplicationContext()
            val identifiers = IdentifierLookup.fetch(context)
            if (identifiers != null) {
                state = EventState(identifiers, AppIdentity.get(context))
            }
        }
        if (state == null) {
            return null
        }
        // Storing an existing state again changes nothing; a newly made one is kept so later calls
        // for the same pair share it.
        states[pair] = state
        return state
    }

    fun hasNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that it is
            // treated as granted.
            return PermissionCompat.check(target as Activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    @Synchronized
    fun keySet(): Set<AccessTokenAppIdPair?> {
        // Returns the map's live key view, not a copy, so reading it after this call returns is
        // not covered by the lock.
        return (target as HashMap<AccessTokenAppIdPair?, EventState>).keys
    }

    fun logIfEnabled(parameters: Bundle?, name: String?) {
        // While auto logging is disabled the event is dropped, not queued.
        if (SdkSettings.isAutoLogEnabled()) {
            (target as EventLogger).logEvent(parameters, name)
        }
    }

    /** Returns the held stream and releases it from this holder. */
    fun takeStream(): InputStream? {
        // Casting to the nullable type lets a second call return null once target has been
        // cleared.
        val stream = target as InputStream?
        target = null
        return stream
    }

    override fun onDelegateCreated(delegate: LifecycleDelegate) {
        // The delegate is set before the pending tasks run so they see it; the tasks then run in
        // order, and the queue and saved state are cleared so none run twice.
        val helper = target as DeferredHelper
        helper.setDelegate(delegate)
        for (task in helper.getPendingTasks()) {
            helper.getDelegate()
            task.run()
        }
        helper.getPendingTasks().clear()
        helper.setSavedState(null)
    }

    fun moveTo(x: Float, y: Float) {
        val bubble = target as BubbleWindow
        // Coordinates are truncated toward zero, e.g. 12.9 becomes 12, and layoutParams must be
        // non-null or the !! throws; updateView then applies the new position.
        bubble.layoutParams!!.x = x.toInt()
        bubble.layoutParams!!.y = y.toInt()
        bubble.updateView()
    }

    fun startBubble(bubbleOptions: BubbleOptions?, notificationOptions: NotificationOptions?): Boolean {
        // Returns false when overlay drawing is not allowed or BubbleService.isRunning is set.
        if (Settings.canDrawOverlays(target as Activity)) {
            if (!BubbleService.isRunning) {
                val intent = Intent(target as Activity, BubbleService::class.java)
                // Both option objects travel as intent extras, and null options are put as null
                // extras.
                intent.putExtra("bubbleOptionsIntentExtra", bubbleOptions)
                intent.putExtra("notificationOptionsIntentExtra", notificationOptions)
                val context: Context = target as Activity
                // From API 26 the service is started as a foreground service; earlier releases use
                // plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextHelper.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
                return true
            }
        }
        return false
    }

    /**
     * update may run the lambda again if another writer changes the value meanwhile, so the lambda
     * has no side effects. Error and uninitialized states always give way to newState, and
     * FinalState is never replaced. Example: DataState version 2 with a newState of version 3
     * becomes newState; with version 2 it stays.
     */
    fun tryUpdate(newState: StoreState) {
        (target as MutableStateFlow<StoreState>).update { current ->
            when (current) {
                is ReadErrorState, UninitializedState -> newState
                // Loaded data is only replaced by a newer version
                is DataState -> if (newState.version > current.version) newState else current
                is FinalState -> current
            }
        }
    }

    override fun onFailure(t: Throwable) {
        // Kind 10 holds an ImageProxy, which is closed on failure; every other kind treats target
        // as a completer and fails it with the throwable.
        when (kind) {
            10 -> (target as ImageProxy).close()
            else -> (target as CallbackToFutureAdapter.Completer<Any?>).setException(t)
        }
    }

    override fun run(scope: StoreScope): Any? {
        // Forwards the scope together with field b of the held a_2 target to JavaDataStorage.b.
        return JavaDataStorage.b((target as a_2).b, scope)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        // Calls the factory with the algorithm and a null second argument; the checked exceptions
        // pass through to the caller.
        return (target as EngineFactory).getInstance(algorithm, null)
    }

    override fun getImageFormat(): Int {
        return (target as ImageReaderAdapter).getImageFormat()
    }

    override fun acquireNextImage(): ImageProxy? {
        // Each acquired image goes through wrap, so a null from the adapter stays null.
        return wrap((target as ImageReaderAdapter).acquireNextImage())
    }

    override fun accept(client: Any?, source: Any?) {
        // The completion source is resolved with null only after transact returns; if transact
        // throws, the parcel is still recycled in finally and the exception leaves before the
        // completion is set.
        val completion = source as TaskCompletionSource<Any?>
        val service: BaseProxy = (client as TelemetryClient).getService()
        val record = target as TelemetryRecord
        val parcel = service.obtainData()
        ParcelWriter.writeParcelable(parcel, record)
        try {
            // One-way call: no reply parcel
            service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    override fun acquireLatestImage(): ImageProxy? {
        return wrap((target as ImageReaderAdapter).acquireLatestImage())
    }

    override fun close() {
        (target as ImageReaderAdapter).close()
    }

    /**
     * Kind 11 delegates equals, hashCode and toString together to ResolutionInfo so they stay
     * consistent; another kind-11 bridge is compared by its ResolutionInfo.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            11 -> (target as ResolutionInfo).equals(if (other is ObjectBridge && other.kind == 11) other.target else other)
            else -> super.equals(other)
        }
    }

    override fun getHeight(): Int {
        return (target as ImageReaderAdapter).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as ImageReaderAdapter).getSurface()
    }

    override fun getWidth(): Int {
        return (target as ImageReaderAdapter).getWidth()
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Kind 11 hashes by its ResolutionInfo to match equals; other kinds keep identity
            // hashing.
            11 -> (target as ResolutionInfo).hashCode()
            else -> super.hashCode()
        }
    }

    override fun getRowStride(): Int {
        // The three plane accessors expect an Image.Plane target and read its fields directly.
        return (target as Image.Plane).rowStride
    }

    override fun getMaxImages(): Int {
        return (target as ImageReaderAdapter).getMaxImages()
    }

    override fun getConfig(): CameraConfig {
        return target as CameraConfig
    }

    override fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    override fun clearOnImageAvailableListener() {
        (target as ImageReaderAdapter).clearOnImageAvailableListener()
    }

    override fun onError(t: Throwable) {
        // Errors are only logged as warnings; nothing is rethrown and no completer is failed.
        Logging.warn("ObserverToConsumerAdapter", "Unexpected error in Observable", t)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 10 ignores success and leaves its ImageProxy open; only onFailure closes it.
            10 -> return
            else -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // If set throws, the same completer is failed with that exception instead.
                try {
                    completer.set(result)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val chain = target as FutureChain
        // A FutureChain accepts one completer, so a second attach fails this state check; the
        // returned string serves as the debug tag for the future.
        Checks.checkState(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    override fun onNewData(value: Any?) {
        (target as ValueConsumer<Any?>).accept(value)
    }

    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (target as ImageReaderAdapter).setOnImageAvailableListener(ListenerBridge(6, this, listener), executor)
    }

    override fun toString(): String {
        return when (kind) {
            11 -> (target as ResolutionInfo).toString()
            else -> super.toString()
        }
    }

    override fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    companion object {
        @JvmStatic
        fun wrap(image: ImageProxy?): SettableImageProxy? {
            if (image == null) {
                return null
            }
            // The new info keeps only the source image's timestamp, with a null first argument and
            // the empty metadata bundle; the size comes from the image's own width and height.
            val bundle = MetadataBundle.EMPTY
            return SettableImageProxy(
                image,
                Size(image.width, image.height),
                ImageInfoAdapter(ImmutableInfo(null, bundle, image.imageInfo().timestamp()))
            )
        }

        @JvmStatic
        fun getConnectionTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val list = ArrayList<String>()
            // Null capabilities, or a network without the internet capability, give just none.
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Wifi and Wi-Fi Aware both report wifi, and several transports can appear
                // together; for example, a VPN over wifi gives wifi then vpn.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) {
                    list.add("wifi")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    list.add("ethernet")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    list.add("vpn")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    list.add("mobile")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    list.add("bluetooth")
                }
                // The satellite transport is checked only from API 35.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                    list.add("satellite")
                }
                // An internet-capable network that matched no listed transport is reported as
                // other.
                if (list.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    list.add("other")
                }
                if (list.isEmpty()) {
                    list.add("none")
                }
                return list
            }
            list.add("none")
            return list
        }

        @JvmStatic
        fun forId(id: Int): ObjectBridge {
            // Looks up the key for id, builds its parameter object through ParamFactory, and holds
            // that object as kind 22.
            return ObjectBridge(ParamFactory.create(KeyIds.forId(id)), 22)
        }
    }
}
