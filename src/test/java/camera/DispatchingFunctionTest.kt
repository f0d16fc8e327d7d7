/*
 * Tests DispatchingFunction, which takes a target and an int kind and, when called with one
 * argument, performs that kind's action on the target. Each test passes a real or library object
 * and checks its state afterwards. The actions covered are completing jobs, posting camera
 * updates, queueing items, matching frame metadata, releasing a lock, pausing playback, evaluating
 * an expression, settling a future's completer and numbering new graphs.
 */
package camera

import android.hardware.camera2.CaptureResult.*
import android.media.MediaPlayer
import androidx.concurrent.futures.CallbackToFutureAdapter
import channels.EventChannel
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Expression
import config.OutputConfig
import flow.EventQueue
import kotlinx.coroutines.CompletableDeferred
import media.PlaybackController
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import overlay.BufferHolder
import pipe.GraphConfig
import providers.ValueSource
import session.GraphProvider
import session.SessionState
import sync.SuspendLock
import usecase.ResultHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class DispatchingFunctionTest {
    private fun run(target: Any?, kind: Int, arg: Any? = null) = DispatchingFunction(target, kind)(arg)

    @Test
    fun completesJobsPostsUpdatesAndQueues() {
        val job = CompletableDeferred<Unit>()
        val waiter = CameraWaiter()
        // Kind 0 completes a Deferred directly, and kind 1 completes the waiter's job; the
        // argument is ignored.
        run(job, 0)
        run(waiter, 1)
        assertTrue(job.isCompleted && waiter.job.isCompleted)
        val controller = CameraStateController()
        val camera = ActiveCamera("0", OutputConfig(emptyMap()))
        run(controller, 2, camera)
        // tryReceive succeeds, so kind 2 has already put the update on the channel without
        // suspending.
        assertEquals(ActiveCameraUpdate(camera), (controller.events.channel as EventChannel).updates.tryReceive().getOrNull())
        val holder = BufferHolder()
        val queue = EventQueue()
        run(holder, 3, "a")
        run(holder, 3, "b")
        run(queue, 4, "c")
        // Kind 3 appends to pending in call order, and kind 4 appends to the queue's buffer.
        assertEquals(listOf("a", "b"), holder.pending.toList())
        assertEquals(listOf("c"), queue.buffer.toList())
    }

    @Test
    fun metadataMatchesOnlyWhenEveryKeyHasAnAcceptedValue() {
        val frame = FrameMetadata(mapOf(CONTROL_AE_MODE to 1, CONTROL_AF_MODE to 4))
        // With no required keys, any frame matches.
        assertEquals(true, run(emptyMap<Any, Any>(), 5, frame))
        assertEquals(true, run(mapOf(CONTROL_AE_MODE to listOf(1, 2), CONTROL_AF_MODE to listOf(4)), 5, frame))
        // AE matches, but AF's value 4 is not in [3], so one failing key rejects the whole frame.
        assertEquals(false, run(mapOf(CONTROL_AE_MODE to listOf(1), CONTROL_AF_MODE to listOf(3)), 5, frame))
        // A required key that is missing from the frame also fails the match.
        assertEquals(false, run(mapOf(CONTROL_AWB_MODE to listOf(1)), 5, frame))
    }

    @Test
    fun releasesTheLockAndPausesOrResumesPlayback() {
        val lock = SuspendLock()
        // Kind 7 and a null kind both unlock. tryLock succeeding on each pass shows that the
        // previous pass released the lock.
        for (function in listOf(DispatchingFunction(lock, 7), DispatchingFunction(lock, null))) {
            assertTrue(lock.mutex.tryLock())
            function(null)
            assertFalse(lock.mutex.isLocked)
        }
        // The shadow player needs media info for the source before prepare succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), ShadowMediaPlayer.MediaInfo())
        val player = MediaPlayer().apply { setDataSource("clip"); prepare(); start() }
        // Kind 8 with true pauses the player; with false it starts the player again.
        run(PlaybackController(player), 8, true)
        assertFalse(player.isPlaying)
        run(PlaybackController(player), 8, false)
        assertTrue(player.isPlaying)
    }

    @Test
    fun evaluatesHoldsPrintsClearsAndInvokes() {
        assertEquals(7, run(Expression.Constant(7), 9, MutableDocument()))
        assertEquals("r", run(ResultHolder("r"), 10))
        val items = object : AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        // Kind 11 formats the argument as the collection's toString would, so the collection
        // itself prints as (this Collection).
        assertEquals("(this Collection)", run(items, 11, items))
        assertEquals("5", run(items, 11, 5))
        val session = SessionState("s")
        run(session, 13)
        assertNull(session.pending)
        // Kind 99 simply invokes the source and returns its value.
        assertEquals("v", run(ValueSource { "v" }, 99))
    }

    @Test
    fun completesCancelsOrFailsTheCompleter() {
        // Kind 12 runs inside getFuture's attach block. A null argument sets the result, a
        // CancellationException cancels, and any other error fails the future.
        fun settle(error: Throwable?) = CallbackToFutureAdapter.getFuture<Any?> { run(it, 12, error) }
        assertNull(settle(null).get())
        assertTrue(settle(CancellationException()).isCancelled)
        val failure = IllegalStateException()
        assertSame(failure, assertThrows(ExecutionException::class.java) { settle(failure).get() }.cause)
    }

    @Test
    fun graphsAreNumberedAcrossProvidersUntilTheFactoryCloses() {
        val config = GraphConfig()
        val first = run(GraphProvider(), 14, config) as GraphProvider.Graph
        val provider = GraphProvider()
        val second = run(provider, 14, config) as GraphProvider.Graph
        // The counter is shared by all providers and may have moved in other tests, so the first
        // number is read rather than assumed.
        val n = first.id.id.removePrefix("CameraGraph-").toInt()
        assertEquals("CameraGraph-${n + 1}", second.id.id)
        assertSame(config, second.config)
        provider.factory.closed = true
        // Once the factory is closed, kind 14 throws instead of creating a graph.
        assertThrows(IllegalStateException::class.java) { run(provider, 14, config) }
    }
}
