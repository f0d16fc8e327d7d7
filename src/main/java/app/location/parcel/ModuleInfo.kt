package app.location.parcel

import items.RecordItem

/** A module's description, possibly holding its provider's (type 3). */
class ModuleInfo(
    val version: Int, val source: String?, val version1: String?, val which: String?,
    val records: List<RecordItem>?, val provider: ModuleInfo?,
) {
    companion object { @JvmField val CREATOR = ParcelCreators(3) }
}
