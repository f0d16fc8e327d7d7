package overlay

/** Items waiting to be handled, in arrival order. */
class BufferHolder {
    val pending = ArrayDeque<Any?>()
}
