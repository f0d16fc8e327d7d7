/*
 * Immutable metrics of six ints, a boolean flag and a unit string, set once by the constructor;
 * its CREATOR is a ParcelCreator of kind 16, and Summary holds two.
 */
package app.parcel;

/** Six counts, a flag and a unit (kind 16). */
public class Metrics {
    public static final ParcelCreator CREATOR = new ParcelCreator(16);
    public final int n1, n2, n3, n4, n5, n6;
    public final boolean flag;
    public final String unit;
    public Metrics(int n1, int n2, int n3, int n4, int n5, int n6, boolean flag, String unit) {
        this.n1 = n1; this.n2 = n2; this.n3 = n3; this.n4 = n4; this.n5 = n5; this.n6 = n6; this.flag = flag; this.unit = unit;
    }
}
