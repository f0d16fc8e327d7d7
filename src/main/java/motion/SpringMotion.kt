package motion

import android.view.Choreographer
import kotlin.math.abs
import kotlin.math.min

/**
 * Moves [holder]'s value from startValue (or its current value) to force.finalPosition as a damped
 * spring, one step per Choreographer frame. Value listeners hear every frame; end listeners run once
 * the spring settles, with the value set exactly to the final position.
 */
class SpringMotion(@JvmField val holder: ValueHolder) : Choreographer.FrameCallback {
    @JvmField var startValue = 0f
    @JvmField var startValueSet = false
    @JvmField var force = SpringSpec()
    @JvmField val endListeners: MutableList<Runnable> = ArrayList()
    private val valueListeners = ArrayList<ValueListener>()
    private var velocity = 0.0
    private var lastFrame = 0L

    fun addValueListener(listener: ValueListener) {
        valueListeners.add(listener)
    }

    fun start() {
        if (startValueSet) holder.value = startValue
        velocity = 0.0
        lastFrame = 0L
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        // The first frame steps one 60 Hz frame; later ones step the time since the last frame.
        var dt = if (lastFrame == 0L) 1 / 60.0 else (frameTimeNanos - lastFrame) / 1e9
        lastFrame = frameTimeNanos
        var x = holder.value.toDouble()
        // Semi-implicit Euler in steps of at most 2 ms stays stable for the stiff springs used.
        while (dt > 0) {
            val h = min(dt, 0.002)
            velocity += force.acceleration(x, velocity) * h
            x += velocity * h
            dt -= h
        }
        val settled = abs(x - force.finalPosition) < 0.5 && abs(velocity) < 1
        holder.value = if (settled) force.finalPosition else x.toFloat()
        for (l in valueListeners) l.onValueChanged(holder.value)
        if (settled) {
            for (r in endListeners) r.run()
        } else {
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}
