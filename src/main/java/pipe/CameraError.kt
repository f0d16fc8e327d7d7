package pipe

/** A camera error by its [value] code. */
data class CameraError(val value: Int)
