package app.parcel;

/** A link and its title (kind 24). */
public class Link {
    public static final ParcelCreator CREATOR = new ParcelCreator(24);
    public final String url, title;
    public Link(String url, String title) {
        this.url = url; this.title = title;
    }
}
