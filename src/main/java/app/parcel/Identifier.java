package app.parcel;

/** A typed identifier (kind 3). */
public class Identifier {
    public static final ParcelCreator CREATOR = new ParcelCreator(3);
    public int type;
    public String value;
}
