package camera

import java.nio.ByteBuffer

/** One plane of an image's pixel data. */
interface PlaneProxy {
    fun getRowStride(): Int
    fun getPixelStride(): Int
    fun getBuffer(): ByteBuffer
}
