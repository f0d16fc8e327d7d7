package camera

/** The camera now in use changed to [activeCamera]. */
data class ActiveCameraUpdate(val activeCamera: ActiveCamera)
