/*
 * Immutable holder of seven strings, s1 to s7, set once in argument order; its CREATOR is a
 * ParcelCreator of kind 22, and Bundle2 holds one.
 */
package app.parcel;

/** A label of seven strings (kind 22). */
public class Label {
    public static final ParcelCreator CREATOR = new ParcelCreator(22);
    public final String s1, s2, s3, s4, s5, s6, s7;
    public Label(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        this.s1 = s1; this.s2 = s2; this.s3 = s3; this.s4 = s4; this.s5 = s5; this.s6 = s6; this.s7 = s7;
    }
}
