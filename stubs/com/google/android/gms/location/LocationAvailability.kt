// Stand-in for Play services' LocationAvailability (the served one's obfuscated members don't fit): built by ParcelCreators(9).
package com.google.android.gms.location

import location.TimeWindow

/** Whether locations are available, with its time windows. */
class LocationAvailability(val time: Int, val value: Int, val text: Int, val end: Long, val windows: Array<TimeWindow>?)
