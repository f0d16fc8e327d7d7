package motion

/** A damped spring: natural frequency (rad/s) and damping ratio, pulling toward finalPosition. */
class SpringSpec {
    @JvmField var finalPosition = 0f
    @JvmField var frequency = 1.0
    @JvmField var damping = 1f
    /** False until stiffness and dampingCoefficient match frequency and damping. */
    @JvmField var initialized = false

    private var stiffness = 0.0
    private var dampingCoefficient = 0.0

    /** Acceleration at [value] moving at [velocity]. */
    fun acceleration(value: Double, velocity: Double): Double {
        if (!initialized) {
            stiffness = frequency * frequency
            dampingCoefficient = 2 * damping * frequency
            initialized = true
        }
        return -stiffness * (value - finalPosition) - dampingCoefficient * velocity
    }
}
