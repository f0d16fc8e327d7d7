/*
 * Packs many small callbacks into one function type. The kind fixed at construction picks a
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException when invoked. Most branches act for their side effect and return Unit. Kinds
 * 5, 9, 10, 11 and 14, and the fallback, return a value. The fallback handles every kind not
 * listed, including negative ones.
 */
package camera

import android.hardware.camera2.CaptureResult
import android.util.Size
import androidx.concurrent.futures.CallbackToFutureAdapter
import atomic.AtomicCounter
import channels.EventChannel
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Expression
import config.OutputConfig
import flow.EventQueue
import jobs.CompletionJob
import media.PlaybackController
import overlay.BufferHolder
import pipe.GraphConfig
import pipe.GraphId
import providers.ValueSource
import rotation.RotationListener
import session.GraphProvider
import session.SessionState
import sync.LockWaiter
import sync.SuspendLock
import usecase.ResultHolder
import util.Rotations
import java.util.concurrent.CancellationException

/**
 * One callback type shared by several call sites; [kind] selects what [invoke] does with [target].
 */
class DispatchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The waiter argument is not stored; this builds kind 7, which releases the lock.
     */
    constructor(lock: SuspendLock?, waiter: LockWaiter?) : this(lock, 7)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CompletionJob).complete(Unit)
                Unit
            }
            1 -> {
                (target as CameraWaiter).job.complete(Unit)
                Unit
            }
            2 -> {
                val controller = target as CameraStateController
                val activeCamera = arg as ActiveCamera
                val events = controller.events
                // Wraps the camera in an ActiveCameraUpdate and posts it on the controller's event
                // channel.
                val update = ActiveCameraUpdate(activeCamera)
                (events.channel as EventChannel).post(update)
                Unit
            }
            3 -> {
                (target as BufferHolder).pending.addLast(arg)
                Unit
            }
            4 -> {
                (target as EventQueue).buffer.addLast(arg)
                Unit
            }
            5 -> {
                // true only if every key's value in the frame is one of the accepted values
                val expected = target as Map<*, *>
                val frameMetadata = arg as FrameMetadata
                // An empty map yields true, and the loop stops at the first mismatch.
                for ((key, values) in expected) {
                    if (!(values as List<*>).contains(frameMetadata.get(key as CaptureResult.Key<*>))) {
                        return false
                    }
                }
                true
            }
            6 -> {
                // Applies a new target rotation to the listener's use case and does nothing if
                // there is no use case; -1 serves as the no-rotation value.
                val listener = target as RotationListener
                val rotation = arg as Int
                val useCase = listener.useCase
                if (useCase != null) {
                    val currentRotation = useCase.currentConfig.targetRotation(-1)
                    val changed: Boolean
                    // Skips the update when the current config already has this rotation.
                    if (currentRotation != -1 && currentRotation == rotation) {
                        changed = false
                    } else {
                        val builder = useCase.configBuilder(useCase.useCaseConfig)
                        val config = builder.build()
                        val oldRotation = config.targetRotation(-1)
                        if (oldRotation == -1 || oldRotation != rotation) {
                            when (builder.variant) {
                                0 -> builder.options.put(OutputConfig.OPTION_ROTATION, rotation)
                                1 -> builder.options.put(OutputConfig.OPTION_ROTATION, rotation)
                                else -> {
                                    val options = builder.options
                                    options.put(OutputConfig.OPTION_ROTATION, rotation)
                                    options.put(OutputConfig.OPTION_SECONDARY_ROTATION, rotation)
                                }
                            }
                        }
                        // Swap check: 0 to 90 degrees gives |90 - 0| % 180 = 90, so a 1920x1080
                        // resolution becomes 1080x1920. 90 to 270 degrees gives 0, and the
                        // resolution is kept.
                        if (oldRotation != -1 && rotation != -1 && oldRotation != rotation) {
                            val oldDegrees = Rotations.toDegrees(oldRotation)
                            // a quarter turn swaps width and height of the requested resolution
                            if (Math.abs(Rotations.toDegrees(rotation) - oldDegrees) % 180 == 90) {
                                val size = config.retrieve(OutputConfig.OPTION_RESOLUTION, null) as Size?
                                if (size != null) {
                                    val swapped = Size(size.height, size.width)
                                    when (builder.variant) {
                                        0 -> builder.options.put(OutputConfig.OPTION_RESOLUTION, swapped)
                                        1 -> builder.options.put(OutputConfig.OPTION_RESOLUTION, swapped)
                                        else -> builder.options.put(OutputConfig.OPTION_RESOLUTION, swapped)
                                    }
                                }
                            }
                        }
                        // Rebuilt after the option changes. currentConfig copies it when camera()
                        // is null; otherwise it is merged with the camera's info and the other two
                        // configs.
                        useCase.useCaseConfig = builder.build()
                        val camera = useCase.camera()
                        if (camera == null) {
                            useCase.currentConfig = useCase.useCaseConfig
                        } else {
                            useCase.currentConfig = useCase.mergeConfigs(camera.info(), useCase.extendedConfig, useCase.cameraConfig)
                        }
                        changed = true
                    }
                    // Listeners are notified only when a new config was built.
                    if (changed) {
                        useCase.notifyConfigUpdated()
                    }
                }
                Unit
            }
            7 -> {
                (target as SuspendLock).release(null)
                Unit
            }
            8 -> {
                val controller = target as PlaybackController
                // true pauses the player, if there is one; false calls resume on the controller.
                if (arg as Boolean) {
                    controller.player?.pause()
                } else {
                    controller.resume()
                }
                Unit
            }
            9 -> Expression.Constant.a(target as Expression.Constant, arg as MutableDocument)
            10 -> (target as ResultHolder).result
            // Identity check on the collection itself, so printing a collection that contains
            // itself does not recurse.
            11 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // A null error completes the future with null; a CancellationException cancels it;
                // any other throwable fails it.
                val error = arg as Throwable?
                if (error != null) {
                    if (error is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set(null)
                }
                Unit
            }
            13 -> {
                (target as SessionState).pending = null
                Unit
            }
            14 -> {
                val provider = target as GraphProvider
                val config = arg as GraphConfig
                val factory = provider.factory
                // The closed check and the id increment both happen under the factory's lock, and
                // check throws IllegalStateException once the factory is closed. A counter at 2
                // gives the id CameraGraph-3, and the created graph is the return value.
                synchronized(factory.lock) {
                    check(!factory.closed)
                    val counter = GraphId.counter
                    val id = "CameraGraph-" + AtomicCounter.updater.incrementAndGet(counter)
                    factory.create(config, GraphId(id))
                }
            }
            else -> (target as ValueSource).invoke()
        }
    }
}
