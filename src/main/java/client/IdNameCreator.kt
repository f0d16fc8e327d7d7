/*
 * Parcelable.Creator shared by ChildRecord, ClientCallbackInfo and ProviderInfo: it reads one
 * headered object field by field and passes the id and name to make.
 */
package client

import android.os.Parcel
import android.os.Parcelable
import safeparcel.ParcelReader

/** Reads the plain headered types holding an int (field 1) and a String (field 2), built by [make]. */
class IdNameCreator<T>(private val make: (Int, String?) -> T, private val array: (Int) -> Array<T?>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        // A field absent from the parcel leaves id at 0 and name null.
        var id = 0
        var name: String? = null
        val end = ParcelReader.readHeader(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            // toChar keeps only the header's low 16 bits, which pick the field; fields 1 and 2 are
            // read and any other is skipped.
            when (header.toChar()) {
                '\u0001' -> id = ParcelReader.readInt(header, parcel)
                '\u0002' -> name = ParcelReader.readString(header, parcel)
                else -> ParcelReader.skipUnknownField(header, parcel)
            }
        }
        ParcelReader.finishHeader(end, parcel)
        return make(id, name)
    }

    override fun newArray(size: Int) = array(size)
}
