package safeparcel

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the headered layout: an object header (id 0x4F45) then fields, each a header int with the
 * id in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
 */
@Suppress("UNCHECKED_CAST")
object ParcelReader {
    /** Size of the field whose header int is [header]. */
    private fun size(header: Int, parcel: Parcel) =
        if (header ushr 16 == 0xFFFF) parcel.readInt() else header ushr 16

    /** Reads the object header and returns the position where the object's fields end. */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        require(header and 0xFFFF == 0x4F45) { "Expected object header, got 0x${Integer.toHexString(header)}" }
        val end = size(header, parcel) + parcel.dataPosition()
        require(end <= parcel.dataSize()) { "Size past the parcel's end" }
        return end
    }

    /** Throws unless the reads stopped exactly at [end]. */
    @JvmStatic
    fun finishHeader(end: Int, parcel: Parcel) =
        require(parcel.dataPosition() == end) { "Read stopped at ${parcel.dataPosition()}, not at $end" }

    @JvmStatic
    fun skipUnknownField(header: Int, parcel: Parcel) = parcel.setDataPosition(size(header, parcel) + parcel.dataPosition())

    /** Reads a field that must be [bytes] long. */
    private inline fun <T> fixed(header: Int, parcel: Parcel, bytes: Int, read: () -> T): T {
        val size = size(header, parcel)
        require(size == bytes) { "Field ${header and 0xFFFF} has size $size, expected $bytes" }
        return read()
    }

    /** Reads a field of any size with [read]: null when empty; the position then goes to its end. */
    private inline fun <T> sized(header: Int, parcel: Parcel, read: () -> T): T? {
        val size = size(header, parcel)
        if (size == 0) return null
        val start = parcel.dataPosition()
        return read().also { parcel.setDataPosition(start + size) }
    }

    @JvmStatic fun readInt(header: Int, parcel: Parcel) = fixed(header, parcel, 4) { parcel.readInt() }
    @JvmStatic fun readBoolean(header: Int, parcel: Parcel) = readInt(header, parcel) != 0
    @JvmStatic fun readLong(header: Int, parcel: Parcel) = fixed(header, parcel, 8) { parcel.readLong() }
    @JvmStatic fun readFloat(header: Int, parcel: Parcel) = fixed(header, parcel, 4) { parcel.readFloat() }
    @JvmStatic fun readDouble(header: Int, parcel: Parcel) = fixed(header, parcel, 8) { parcel.readDouble() }
    @JvmStatic fun readString(header: Int, parcel: Parcel): String? = sized(header, parcel) { parcel.readString() }
    @JvmStatic fun readBinder(header: Int, parcel: Parcel): IBinder? = sized(header, parcel) { parcel.readStrongBinder() }
    @JvmStatic fun readStringList(header: Int, parcel: Parcel): ArrayList<String>? = sized(header, parcel) { parcel.createStringArrayList() }
    @JvmStatic fun readStringArray(header: Int, parcel: Parcel): Array<String>? = sized(header, parcel) { parcel.createStringArray() }
    @JvmStatic fun readByteArray(header: Int, parcel: Parcel): ByteArray? = sized(header, parcel) { parcel.createByteArray() }

    /** A field holding one object as its [creator] reads it. */
    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): T =
        sized(header, parcel) { creator.createFromParcel(parcel) } as T

    /** A count, then per element a presence int (1/0) and the element as its [creator] reads it. */
    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): ArrayList<T>? =
        sized(header, parcel) { parcel.createTypedArrayList(creator as Parcelable.Creator<T>) }

    /** As [readTypedList], into an array made by the creator's newArray. */
    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Array<T>? =
        sized(header, parcel) { parcel.createTypedArray(creator as Parcelable.Creator<T>) }
}
