package app.parcel;

/** A typed value under a tag (kind 6). */
public class TaggedValue {
    public static final ParcelCreator CREATOR = new ParcelCreator(6);
    public int type;
    public String tag, value;
}
