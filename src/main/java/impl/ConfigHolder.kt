package impl

/** Holds a camera configuration. */
interface ConfigHolder {
    fun getConfig(): CameraConfig
}
