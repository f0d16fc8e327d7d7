package app.parcel;

/** A sample of counts and a time (kind 8). */
public class Sample {
    public final int count, min, max;
    public final long time;
    public final int rate;
    public Sample(int count, int min, int max, long time, int rate) {
        this.count = count; this.min = min; this.max = max; this.time = time; this.rate = rate;
    }
}
