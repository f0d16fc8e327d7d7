package app.location.parcel

import client.ClientCallbackInfo
import com.google.android.gms.location.LocationRequest

/** A location request with its callbacks and flags (type 1). */
class LocationRequestParams(
    val request: LocationRequest?, val hooks: List<ClientCallbackInfo>?, val flags: Boolean, val first: Boolean,
    val second: Boolean, val byCallback: Boolean, val window: Long,
) {
    companion object { @JvmField val CREATOR = ParcelCreators(1) }
}
