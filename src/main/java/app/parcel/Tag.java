/*
 * Immutable key, value and int count, set once; its CREATOR is a ParcelCreator of kind 26, and
 * Record holds one.
 */
package app.parcel;

/** A tag with its count (kind 26). */
public class Tag {
    public static final ParcelCreator CREATOR = new ParcelCreator(26);
    public final String key, value;
    public final int count;
    public Tag(String key, String value, int count) {
        this.key = key; this.value = value; this.count = count;
    }
}
