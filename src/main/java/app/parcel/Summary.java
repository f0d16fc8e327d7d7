/*
 * Immutable summary of five strings and two Metrics, set once by the constructor; its CREATOR is a
 * ParcelCreator of kind 17, and Record holds one.
 */
package app.parcel;

/** A summary with two metrics (kind 17). */
public class Summary {
    public static final ParcelCreator CREATOR = new ParcelCreator(17);
    public final String title, subtitle, text, author, source;
    public final Metrics first, second;
    public Summary(String title, String subtitle, String text, String author, String source, Metrics first, Metrics second) {
        this.title = title; this.subtitle = subtitle; this.text = text; this.author = author; this.source = source; this.first = first; this.second = second;
    }
}
