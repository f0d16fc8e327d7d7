package camera

/**
 * Success state carrying the active camera.
 */
data class CameraSuccessState(val activeCamera: ActiveCamera) : CameraOpenResult {

    /**
     * Label reads Success rather than the generated class name.
     */
    override fun toString(): String = "Success(activeCamera=$activeCamera)"
}
