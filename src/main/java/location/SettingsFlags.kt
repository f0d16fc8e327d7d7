/*
 * Six flags on which location settings are usable; CREATOR is a ParcelCreators made for type 14.
 */
package location

import app.location.parcel.ParcelCreators

/** Which location settings are usable (type 14). */
class SettingsFlags(
    val first: Boolean, val second: Boolean, val byCallback: Boolean, val disable: Boolean, val window: Boolean, val onDemand: Boolean,
) {
    companion object { @JvmField val CREATOR = ParcelCreators(14) }
}
