package impl

/** Told when [source] has a new image. */
fun interface ImageAvailableListener {
    fun onImageAvailable(source: ImageSource)
}
