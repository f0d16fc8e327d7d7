package pipe

import atomic.AtomicCounter

/** Names a camera graph. [counter] numbers them across the process. */
data class GraphId(val id: String) {
    companion object {
        @JvmField
        val counter = AtomicCounter()
    }
}
