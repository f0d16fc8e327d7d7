package channels

import kotlinx.coroutines.channels.Channel

/** Posted updates wait in [updates] for their receiver. */
class EventChannel {
    val updates = Channel<Any?>(Channel.UNLIMITED)

    fun post(update: Any?) {
        updates.trySend(update)
    }
}
