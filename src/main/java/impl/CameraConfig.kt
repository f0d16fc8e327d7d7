package impl

/** A camera's configuration. */
interface CameraConfig
