// Stand-in for Play services' LocationRequest (the served one's obfuscated members don't fit): read by ParcelCreators(10).
package com.google.android.gms.location

import android.os.WorkSource
import app.location.parcel.ModuleInfo
import app.location.parcel.ParcelCreators

/** A location request's settings, in ParcelCreators' argument order. */
class LocationRequest(
    val priority: Int, val duration: Long, val level: Long, val limit: Long, val interval: Long, val min: Long,
    val second: Int, val first: Float, val options: Boolean, val timer: Long, val flags: Int, val width: Int,
    val source: Boolean, val workSource: WorkSource, val wrapper: ModuleInfo?,
) {
    companion object { @JvmField val CREATOR = ParcelCreators(10) }
}
