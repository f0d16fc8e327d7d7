// Stand-in for Play services' LocationResult (the served one's obfuscated members don't fit): built by ParcelCreators(11).
package com.google.android.gms.location

import android.location.Location

/** The locations of one result. */
class LocationResult(val locations: List<Location>?) {
    companion object {
        /** The empty default list. */
        @JvmField val b: List<Location>? = emptyList()
    }
}
