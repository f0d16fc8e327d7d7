package app.parcel;

/** A point on Earth (kind 1). */
public class Coordinate {
    public static final ParcelCreator CREATOR = new ParcelCreator(1);
    public double latitude, longitude;
}
