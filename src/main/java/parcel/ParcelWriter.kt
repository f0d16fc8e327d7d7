package parcel

import android.os.Parcel
import android.os.Parcelable

object ParcelWriter {

    /** Writes [p] as a present typed object: 1, then its own fields. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, p: Parcelable) {
        parcel.writeInt(1)
        p.writeToParcel(parcel, 0)
    }
}
