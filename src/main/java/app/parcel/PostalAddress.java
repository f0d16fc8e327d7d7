package app.parcel;

/** An address of up to seven lines (kind 2). */
public class PostalAddress {
    public static final ParcelCreator CREATOR = new ParcelCreator(2);
    public String line1, line2, line3, line4, line5, line6, line7;
}
