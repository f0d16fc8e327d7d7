package app.parcel;

/** A badge: id, text, url and title (kind 0). */
public class TextBadge {
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    public int id;
    public String text, url, title;
}
