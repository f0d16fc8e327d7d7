package camera

/** Outcome of opening a camera. */
interface CameraOpenResult
