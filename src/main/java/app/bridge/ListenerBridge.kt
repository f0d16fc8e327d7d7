package app.bridge

import impl.ImageAvailableListener
import impl.ImageSource

/** Forwards image events to [listener]; kind 6 names [owner] as the source. */
class ListenerBridge(
    private val kind: Int,
    private val owner: ImageSource,
    private val listener: ImageAvailableListener
) : ImageAvailableListener {

    override fun onImageAvailable(source: ImageSource) {
        listener.onImageAvailable(if (kind == 6) owner else source)
    }
}
