/*
 * Immutable title and text, set once; its CREATOR is a ParcelCreator of kind 25, and Record holds
 * one.
 */
package app.parcel;

/** A titled note (kind 25). */
public class Note {
    public static final ParcelCreator CREATOR = new ParcelCreator(25);
    public final String title, text;
    public Note(String title, String text) {
        this.title = title; this.text = text;
    }
}
