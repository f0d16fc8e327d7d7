package bubble

import app.bridge.ObjectBridge
import motion.ValueListener

/**
 * Moves the bubble along a straight line while a spring drives one axis (0: y, 1: x) from start by
 * delta; the other axis covers the same share of otherDelta from otherStart.
 */
class TrashPathUpdater(
    @JvmField val start: Float,
    @JvmField val delta: Float,
    @JvmField val positionTarget: ObjectBridge,
    @JvmField val otherStart: Float,
    @JvmField val otherDelta: Float,
    @JvmField val axis: Int
) : ValueListener {

    override fun onValueChanged(newValue: Float) {
        // With no travel on the driven axis the other axis goes straight to its end.
        val progress = if (delta == 0f) 1f else (newValue - start) / delta
        val other = otherStart + otherDelta * progress
        if (axis == 0) positionTarget.moveTo(other, newValue) else positionTarget.moveTo(newValue, other)
    }
}
