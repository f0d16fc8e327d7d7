// Stand-in for androidx.versionedparcelable.ParcelImpl (the real one's constructor is protected): built by ParcelCreators(7).
package androidx.versionedparcelable

import android.os.Parcel

/** Reads the name of its versioned type from [parcel] and keeps it. */
class ParcelImpl(parcel: Parcel) {
    val name: String? = parcel.readString()
}
