package location

import app.location.parcel.ModuleInfo

/** A request for the current location (type 8). */
class CurrentLocationRequest(val window: Long, val source: Int, val first: Boolean, val wrapper: ModuleInfo?)
