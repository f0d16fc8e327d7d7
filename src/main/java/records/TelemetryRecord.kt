package records

import android.os.Parcel
import android.os.Parcelable

/** Telemetry sent to the service: a format [version] and the logged [events]. */
class TelemetryRecord(private val version: Int, private val events: List<String>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeStringList(events)
    }
}
