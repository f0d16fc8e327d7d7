package location

import app.location.parcel.ParcelCreators

/** A time window from [start] to [end] (type 15). */
class TimeWindow(val flag: Int, val date: Int, val start: Long, val end: Long) {
    companion object { @JvmField val CREATOR = ParcelCreators(15) }
}
