package camera

import config.OutputConfig

/** An opened camera; [cameraInfo] holds the options it reports. */
data class ActiveCamera(val id: String, val cameraInfo: OutputConfig) {
    fun info() = cameraInfo
}
