/*
 * Immutable holder of fourteen strings, s1 to s14, each assigned once in the constructor in
 * argument order; its CREATOR is a ParcelCreator of kind 19, and Record holds one as its details.
 */
package app.parcel;

/** Fourteen detail strings (kind 19). */
public class Details {
    public static final ParcelCreator CREATOR = new ParcelCreator(19);
    public final String s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14;
    public Details(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14) {
        this.s1 = s1; this.s2 = s2; this.s3 = s3; this.s4 = s4; this.s5 = s5; this.s6 = s6; this.s7 = s7; this.s8 = s8; this.s9 = s9; this.s10 = s10; this.s11 = s11; this.s12 = s12; this.s13 = s13; this.s14 = s14;
    }
}
