/*
 * A CameraOpenResult carrying a possibly null CameraError, printed as Error(...).
 */
package camera

import pipe.CameraError

data class CameraErrorState(val lastCameraError: CameraError?) : CameraOpenResult {

    override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
