package app.parcel;

/** A box's edges and size (kind 11). */
public class Dimensions {
    public static final ParcelCreator CREATOR = new ParcelCreator(11);
    public int left, top, right, bottom, width, height;
    public boolean fixed;
    public String unit;
}
