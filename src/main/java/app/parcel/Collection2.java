package app.parcel;

/** A collection with its address and items (kind 14). */
public class Collection2 {
    public static final ParcelCreator CREATOR = new ParcelCreator(14);
    public PostalAddress address;
    public String title, subtitle;
    public Identifier[] identifiers;
    public TextBadge[] textBadges;
    public String[] values;
    public StringList[] stringLists;
}
