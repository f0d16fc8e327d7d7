/*
 * Two mutable strings; its CREATOR is a ParcelCreator of kind 4, and Feature holds one.
 */
package app.parcel;

/** Two names (kind 4). */
public class NamePair {
    public static final ParcelCreator CREATOR = new ParcelCreator(4);
    public String first, second;
}
