package app.parcel;

/** A value and whether it is enabled (kind 7). */
public class Flag {
    public int value;
    public boolean enabled;
}
