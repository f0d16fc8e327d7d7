/*
 * Maps Surface.ROTATION_0/90/180/270 to 0, 90, 180 and 270 degrees; any other value throws
 * IllegalArgumentException.
 */
package util

import android.view.Surface

object Rotations {

    /** Surface.ROTATION_* in degrees. */
    @JvmStatic
    fun toDegrees(rotation: Int) = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unknown rotation $rotation")
    }
}
