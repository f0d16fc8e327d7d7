package app.parcel;

/** A width and a height (kind 21). */
public class Size2 {
    public static final ParcelCreator CREATOR = new ParcelCreator(21);
    public final double width, height;
    public Size2(double width, double height) {
        this.width = width; this.height = height;
    }
}
