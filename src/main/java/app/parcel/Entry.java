/*
 * Immutable entry of an int id and key, value and note strings; its CREATOR is a ParcelCreator of
 * kind 20, and Record holds one.
 */
package app.parcel;

/** A numbered entry (kind 20). */
public class Entry {
    public static final ParcelCreator CREATOR = new ParcelCreator(20);
    public final int id;
    public final String key, value, note;
    public Entry(int id, String key, String value, String note) {
        this.id = id; this.key = key; this.value = value; this.note = note;
    }
}
