/*
 * Checks an ObjectBridge built over ImageReaderAdapter as an ImageSource backed by a real 4 by 3
 * ImageReader. Its getters and surface come from the reader, and acquired images are wrapped as
 * SettableImageProxy with empty metadata. The availability listener is run through the given
 * executor until it is cleared.
 */
package camera

import android.graphics.PixelFormat
import android.media.ImageReader
import android.os.Looper
import app.bridge.ObjectBridge
import impl.ImageSource
import impl.MetadataBundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageSourceTest {
    private val reader = ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)
    private val source = ObjectBridge(ImageReaderAdapter(reader), 0)

    /**
     * Locking and posting a canvas on the reader's surface queues one image; running the looper
     * then delivers the reader's callbacks.
     */
    private fun postFrame() {
        reader.surface.run { unlockCanvasAndPost(lockCanvas(null)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsTheReaderAndWrapsItsImages() {
        assertEquals(listOf(4, 3, PixelFormat.RGBA_8888, 2),
            listOf(source.getWidth(), source.getHeight(), source.getImageFormat(), source.getMaxImages()))
        assertSame(reader.surface, source.getSurface())
        assertNull(source.acquireNextImage())
        postFrame()
        val next = source.acquireNextImage() as SettableImageProxy
        assertEquals(listOf(4, 3), listOf(next.width, next.height))
        assertSame(MetadataBundle.EMPTY, next.imageInfo().info.metadata)
        // Closing frees a slot, so with maxImages 2 both of the next frames can be queued.
        next.close()
        postFrame()
        postFrame()
        val latest = source.acquireLatestImage()!!
        assertTrue(latest.imageInfo().timestamp() > next.imageInfo().timestamp() + 1)
        // acquireLatestImage took the newer frame and dropped the older one, so nothing is left.
        assertNull(source.acquireLatestImage())
    }

    @Test
    fun listenerHearsOfFramesOnItsExecutorUntilClearedAndCloseReachesTheReader() {
        val tasks = ArrayList<Runnable>()
        val heard = ArrayList<ImageSource>()
        source.setOnImageAvailableListener({ heard += it }, { tasks += it })
        postFrame()
        assertTrue(heard.isEmpty())
        // The listener runs only when the executor's task does, and it receives the source itself.
        tasks.single().run()
        assertEquals(listOf<ImageSource>(source), heard)
        source.clearOnImageAvailableListener()
        postFrame()
        assertEquals(1, tasks.size)
        source.close()
        // After close, the reader refuses to hand out images.
        assertThrows(IllegalStateException::class.java) { source.acquireNextImage() }
    }
}
