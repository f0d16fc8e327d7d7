package camera

import android.util.Size
import info.ImageInfoAdapter

/** [image] shown with the given [size] and [info]; closing it closes [image]. */
class SettableImageProxy(
    private val image: ImageProxy,
    size: Size,
    private val info: ImageInfoAdapter
) : ImageProxy {
    override val width = size.width
    override val height = size.height

    override fun imageInfo() = info

    override fun close() = image.close()
}
