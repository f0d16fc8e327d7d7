package session

import pipe.GraphConfig
import pipe.GraphId

/** Makes camera graphs through [factory]. */
class GraphProvider {
    val factory = Factory()

    /** Creates graphs until [closed]; callers check and create under [lock]. */
    class Factory {
        val lock = Any()
        var closed = false

        fun create(config: GraphConfig, id: GraphId) = Graph(config, id)
    }

    /** A camera graph built from [config]. */
    data class Graph(val config: GraphConfig, val id: GraphId)
}
