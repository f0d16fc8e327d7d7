package appevents

/** Pending events of one pair, tagged with the device's identifiers and the anonymous id. */
class EventState(private val identifiers: String, private val anonymousId: String) {

    @JvmField
    val pendingEvents = ArrayList<AppEvent>()

    @Synchronized
    fun addEvent(event: AppEvent) {
        pendingEvents.add(event)
    }
}
