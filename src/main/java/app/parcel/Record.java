/*
 * Immutable record of a version, name, text, raw bytes, Points and int flags, plus one each of
 * Entry, Badge, Link, Tag, Note, Size2, Summary, Bundle2 and Details, all set once by the
 * constructor. It declares no CREATOR field, unlike each nested type it holds. Arrays are stored
 * as the caller passes them, so a caller that changes them later changes the record too.
 */
package app.parcel;

import android.graphics.Point;

/** A record with its parts (kind 15). */
public class Record {
    public final int version;
    public final String name, text;
    public final byte[] bytes;
    public final Point[] points;
    public final int flags;
    public final Entry entry;
    public final Badge badge;
    public final Link link;
    public final Tag tag;
    public final Note note;
    public final Size2 size;
    public final Summary summary;
    public final Bundle2 bundle;
    public final Details details;
    public Record(int version, String name, String text, byte[] bytes, Point[] points, int flags, Entry entry, Badge badge, Link link, Tag tag, Note note, Size2 size, Summary summary, Bundle2 bundle, Details details) {
        this.version = version; this.name = name; this.text = text; this.bytes = bytes; this.points = points; this.flags = flags; this.entry = entry; this.badge = badge; this.link = link; this.tag = tag; this.note = note; this.size = size; this.summary = summary; this.bundle = bundle; this.details = details;
    }
}
