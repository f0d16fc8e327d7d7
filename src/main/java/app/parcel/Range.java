package app.parcel;

/** A described span from start to end (kind 12). */
public class Range {
    public static final ParcelCreator CREATOR = new ParcelCreator(12);
    public String title, description, location, owner, status;
    public Dimensions start, end;
}
