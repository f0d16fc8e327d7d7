package app.parcel;

/** A key and its value (kind 5). */
public class KeyValue {
    public static final ParcelCreator CREATOR = new ParcelCreator(5);
    public String key, value;
}
