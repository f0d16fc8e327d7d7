package camera

import info.ImageInfoAdapter

/** An image with its size and info; [close] frees it. */
interface ImageProxy {
    val width: Int
    val height: Int
    fun imageInfo(): ImageInfoAdapter
    fun close()
}
