/*
 * Read-only lookup of options by name, falling back to the caller's default.
 */
package config

/** Image output options by name. */
class OutputConfig(val options: Map<String, Any?>) {

    /**
     * A missing or null rotation gives default; a non-Int value throws ClassCastException.
     */
    fun targetRotation(default: Int) = options[OPTION_ROTATION] as Int? ?: default

    fun retrieve(option: String, default: Any?) = options[option] ?: default

    companion object {
        const val OPTION_ROTATION = "targetRotation"
        const val OPTION_SECONDARY_ROTATION = "appTargetRotation"
        const val OPTION_RESOLUTION = "targetResolution"
    }
}
