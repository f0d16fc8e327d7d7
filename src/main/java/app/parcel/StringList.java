/*
 * A mutable int type and string array; its CREATOR is a ParcelCreator of kind 9.
 */
package app.parcel;

/** Typed strings (kind 9). */
public class StringList {
    public static final ParcelCreator CREATOR = new ParcelCreator(9);
    public int type;
    public String[] values;
}
