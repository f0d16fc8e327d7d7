/*
 * Immutable int type and string array, set once; its CREATOR is a ParcelCreator of kind 13.
 */
package app.parcel;

/** Typed tags (kind 13). */
public class Tags {
    public static final ParcelCreator CREATOR = new ParcelCreator(13);
    public final int type;
    public final String[] values;
    public Tags(int type, String[] values) {
        this.type = type; this.values = values;
    }
}
