package impl

import android.view.Surface
import camera.ImageProxy
import java.util.concurrent.Executor

/** A source of camera images: a reader's size, format, surface and images. */
interface ImageSource {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getImageFormat(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface?
    fun acquireLatestImage(): ImageProxy?
    fun acquireNextImage(): ImageProxy?
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
    fun clearOnImageAvailableListener()
    fun close()
}
