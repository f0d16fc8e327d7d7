package location

import com.google.android.gms.location.LocationRequest

/** The requests whose settings are checked (type 12). */
class LocationSettingsSpec(val requests: List<LocationRequest>?, val needBle: Boolean, val wakeUp: Boolean)
