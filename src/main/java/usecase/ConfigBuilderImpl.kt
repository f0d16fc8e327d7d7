package usecase

import config.OutputConfig

/** Edits [options] for a use case of [variant]; [build] takes a copy. */
class ConfigBuilderImpl(val variant: Int, val options: MutableMap<String, Any?>) {
    fun build() = OutputConfig(HashMap(options))
}
