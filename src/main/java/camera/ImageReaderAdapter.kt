/*
 * Wraps an android.media.ImageReader as an ImageSource: size, format, surface and close go
 * straight to the reader, acquired images come wrapped as ImageProxy, and listener callbacks are
 * moved onto a caller's executor. Each proxy's info carries only the image's timestamp, with no
 * tag and empty metadata.
 */
package camera

import android.media.Image
import android.media.ImageReader
import capture.ImmutableInfo
import impl.ImageAvailableListener
import impl.ImageSource
import impl.MetadataBundle
import info.ImageInfoAdapter
import java.util.concurrent.Executor

/** [ImageSource] over an android.media.ImageReader; its images come as [ImageProxy]. */
class ImageReaderAdapter(private val reader: ImageReader) : ImageSource {

    override fun getWidth() = reader.width

    override fun getHeight() = reader.height

    override fun getImageFormat() = reader.imageFormat

    override fun getMaxImages() = reader.maxImages

    override fun getSurface() = reader.surface

    /**
     * Null when the reader has no image to give; otherwise the returned proxy owns the image until
     * its close.
     */
    override fun acquireLatestImage() = reader.acquireLatestImage()?.let(::proxy)

    override fun acquireNextImage() = reader.acquireNextImage()?.let(::proxy)

    /** The listener runs on [executor]; the reader's callback comes on the calling thread's looper. */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        // The listener gets this adapter as its source, not the raw reader.
        reader.setOnImageAvailableListener({ executor.execute { listener.onImageAvailable(this) } }, null)
    }

    override fun clearOnImageAvailableListener() = reader.setOnImageAvailableListener(null, null)

    override fun close() = reader.close()

    private fun proxy(image: Image): ImageProxy = object : ImageProxy {
        // Width and height are read once, when the proxy is made.
        override val width = image.width
        override val height = image.height

        override fun imageInfo() = ImageInfoAdapter(ImmutableInfo(null, MetadataBundle.EMPTY, image.timestamp))

        override fun close() = image.close()
    }
}
