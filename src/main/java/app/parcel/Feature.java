/*
 * Mutable holder of a feature's plain values (type, text, bytes, caption, points, flag, score) and
 * of fields for nine nested types, from TextBadge to Profile, all public; it declares no CREATOR
 * field.
 */
package app.parcel;

import android.graphics.Point;

/** A feature with its parts (kind 10). */
public class Feature {
    public int type;
    public String text;
    public byte[] bytes;
    public String caption;
    public int valueType;
    public Point[] points;
    public boolean enabled;
    public double score;
    public TextBadge textBadge;
    public Identifier identifier;
    public NamePair namePair;
    public TaggedValue taggedValue;
    public KeyValue keyValue;
    public Coordinate coordinate;
    public Range range;
    public Collection2 collection;
    public Profile profile;
}
