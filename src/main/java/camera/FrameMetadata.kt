package camera

import android.hardware.camera2.CaptureResult

/** A frame's capture result values by key. */
class FrameMetadata(private val values: Map<CaptureResult.Key<*>, Any?>) {
    fun get(key: CaptureResult.Key<*>): Any? = values[key]
}
