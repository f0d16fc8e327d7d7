/*
 * Immutable badge of an int id and a text, set once; its CREATOR is a ParcelCreator of kind 23.
 */
package app.parcel;

/** A numbered badge (kind 23). */
public class Badge {
    public static final ParcelCreator CREATOR = new ParcelCreator(23);
    public final int id;
    public final String text;
    public Badge(int id, String text) {
        this.id = id; this.text = text;
    }
}
