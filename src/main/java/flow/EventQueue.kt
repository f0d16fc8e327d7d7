package flow

/** Events queued in arrival order. */
class EventQueue {
    val buffer = ArrayDeque<Any?>()
}
