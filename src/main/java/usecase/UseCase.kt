package usecase

import camera.ActiveCamera
import config.OutputConfig

/**
 * A camera use case of [variant]: [useCaseConfig] is its own config, [currentConfig] the one in force
 * (merged with the bound camera's info). [listeners] hear of config updates.
 */
class UseCase(
    private val variant: Int,
    var useCaseConfig: OutputConfig,
    private val camera: ActiveCamera?,
    val extendedConfig: OutputConfig? = null,
    val cameraConfig: OutputConfig? = null
) {
    var currentConfig = useCaseConfig
    val listeners = ArrayList<Runnable>()

    fun camera() = camera

    fun configBuilder(config: OutputConfig) = ConfigBuilderImpl(variant, HashMap(config.options))

    /** Camera info, then the camera config, the use case's own and the extended one: later ones win. */
    fun mergeConfigs(info: OutputConfig, extended: OutputConfig?, cameraConfig: OutputConfig?) = OutputConfig(
        info.options + cameraConfig?.options.orEmpty() + useCaseConfig.options + extended?.options.orEmpty()
    )

    fun notifyConfigUpdated() = listeners.forEach { it.run() }
}
