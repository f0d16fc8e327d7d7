/*
 * Static pass-throughs that give Java callers their own names for the safeparcel reader's calls;
 * each passes its arguments unchanged and returns that call's result. Four names differ from their
 * targets: finishRead calls finishHeader, skipField calls skipUnknownField, readInteger calls
 * readInt and readParcelableArray calls readTypedArray.
 */
package app.parcel.read;

import android.os.Parcel;
import android.os.Parcelable;

/** The Java callers' names for {@link safeparcel.ParcelReader}, which does the reading. */
public final class ParcelReader {
    /**
     * The result is the end position that the caller loops its field reads up to and then hands to
     * finishRead, as IdNameCreator does with the same calls.
     */
    public static int readHeader(Parcel p) { return safeparcel.ParcelReader.readHeader(p); }
    public static void finishRead(int end, Parcel p) { safeparcel.ParcelReader.finishHeader(end, p); }
    /**
     * Callers pass headers they do not handle here; the read loop depends on it advancing the
     * parcel past that field.
     */
    public static void skipField(int field, Parcel p) { safeparcel.ParcelReader.skipUnknownField(field, p); }
    public static int readInteger(int field, Parcel p) { return safeparcel.ParcelReader.readInt(field, p); }
    public static boolean readBoolean(int field, Parcel p) { return safeparcel.ParcelReader.readBoolean(field, p); }
    public static long readLong(int field, Parcel p) { return safeparcel.ParcelReader.readLong(field, p); }
    public static double readDouble(int field, Parcel p) { return safeparcel.ParcelReader.readDouble(field, p); }
    public static String readString(int field, Parcel p) { return safeparcel.ParcelReader.readString(field, p); }
    public static String[] readStringArray(int field, Parcel p) { return safeparcel.ParcelReader.readStringArray(field, p); }
    public static byte[] readByteArray(int field, Parcel p) { return safeparcel.ParcelReader.readByteArray(field, p); }
    /**
     * c builds the nested object; the result comes back as Object, so callers cast it.
     */
    public static Object readParcelable(Parcel p, int field, Parcelable.Creator<?> c) { return safeparcel.ParcelReader.readParcelable(p, field, c); }
    public static Object[] readParcelableArray(Parcel p, int field, Parcelable.Creator<?> c) { return safeparcel.ParcelReader.readTypedArray(p, field, c); }
}
