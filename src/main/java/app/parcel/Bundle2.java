/*
 * Immutable bundle of a Label, a title and text, and arrays of Badge, Entry, string and Tags
 * values, all set once by the constructor; its CREATOR is a ParcelCreator of kind 18, and Record
 * holds one.
 */
package app.parcel;

/** A labelled bundle of items (kind 18). */
public class Bundle2 {
    public static final ParcelCreator CREATOR = new ParcelCreator(18);
    public final Label label;
    public final String title, text;
    public final Badge[] badges;
    public final Entry[] entries;
    public final String[] values;
    public final Tags[] tags;
    public Bundle2(Label label, String title, String text, Badge[] badges, Entry[] entries, String[] values, Tags[] tags) {
        this.label = label; this.title = title; this.text = text; this.badges = badges; this.entries = entries; this.values = values; this.tags = tags;
    }
}
