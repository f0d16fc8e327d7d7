package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.read.ParcelReader;

/** One creator for many parcelable types; {@code kind} selects which type is read and built. */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the type that createFromParcel builds and newArray allocates. Values 0 to 26 each
     * name one type; every other value, negative ones included, falls to the Profile branch in
     * both methods.
     */
    public final int kind;

    /**
     * No range check happens here, so an unlisted kind silently reads and allocates Profile rather
     * than failing. The instance holds no state besides kind, so one instance serves every read
     * for its kind.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch follows the same scheme. readHeader gives the parcel position where this
     * object's data stops. Fields are then read one at a time until that position is reached, and
     * finishRead is called with the same bound. The result is never null. If the header is
     * followed by no fields, the loop does not run and the object keeps all its defaults.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // field holds the raw int read before each value and is passed whole to the readers and to
        // skipField. Only its low 16 bits choose the case, because of the (char) cast. For
        // example, 0x00050003 and 0x00000003 both match case 3.
        int field, end;

        // Field ids are per type and are not the order in which the fields are assigned below.
        // Kinds 0 to 12, 14 and the default start their ids at 2. Kind 13 and kinds 15 to 26 start
        // at 1, so an id 1 sent to one of the first group is only skipped.
        switch (kind) {
            // A field that is absent keeps its starting value: null for objects, 0, 0.0 or false
            // for primitives. If an id appears twice, the later value overwrites the earlier one.
            // Unknown ids go to skipField, so extra fields from a writer do not stop the read. Id
            // 3 fills text and id 5 fills title, the reverse of the local names' order.
            case 0: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; int f2 = 0; String f3 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f2 = ParcelReader.readInteger(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f3 = ParcelReader.readString(field, parcel); break; case 5: f0 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); TextBadge textBadge = new TextBadge(); textBadge.id = f2; textBadge.text = (String) f1; textBadge.url = f3; textBadge.title = (String) f0; return textBadge; }
            // Latitude is id 2 and longitude is id 3. If either is missing it stays 0.0, which
            // cannot be told apart from a real zero.
            case 1: { end = ParcelReader.readHeader(parcel); double f2 = 0.0d, f3 = 0.0d; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f2 = ParcelReader.readDouble(field, parcel); break; case 3: f3 = ParcelReader.readDouble(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Coordinate coordinate = new Coordinate(); coordinate.latitude = f2; coordinate.longitude = f3; return coordinate; }
            case 2: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readString(field, parcel); break; case 5: f3 = ParcelReader.readString(field, parcel); break; case 6: f4 = ParcelReader.readString(field, parcel); break; case 7: f5 = ParcelReader.readString(field, parcel); break; case 8: f6 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); PostalAddress address = new PostalAddress(); address.line1 = (String) f0; address.line2 = (String) f1; address.line3 = (String) f2; address.line4 = (String) f3; address.line5 = (String) f4; address.line6 = (String) f5; address.line7 = (String) f6; return address; }
            // The int under id 2 goes to type and the string under id 3 goes to value. Instances
            // of this type are also read by the Feature and Collection2 branches.
            case 3: { end = ParcelReader.readHeader(parcel); Object f0 = null; int f2 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f2 = ParcelReader.readInteger(field, parcel); break; case 3: f0 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Identifier identifier = new Identifier(); identifier.type = f2; identifier.value = (String) f0; return identifier; }
            case 4: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); NamePair namePair = new NamePair(); namePair.first = (String) f0; namePair.second = (String) f1; return namePair; }
            case 5: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); KeyValue keyValue = new KeyValue(); keyValue.key = (String) f0; keyValue.value = (String) f1; return keyValue; }
            // Here the int type comes last, at id 4, after the two strings at ids 2 and 3. In kind
            // 3 the int comes first, so the two layouts are not interchangeable.
            case 6: { end = ParcelReader.readHeader(parcel); int f0; Object f2 = null, f3 = null; f0 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f2 = ParcelReader.readString(field, parcel); break; case 3: f3 = ParcelReader.readString(field, parcel); break; case 4: f0 = ParcelReader.readInteger(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); TaggedValue taggedValue = new TaggedValue(); taggedValue.type = f0; taggedValue.tag = (String) f2; taggedValue.value = (String) f3; return taggedValue; }
            case 7: { end = ParcelReader.readHeader(parcel); int f0; boolean f1; f0 = 0; f1 = false; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readInteger(field, parcel); break; case 3: f1 = ParcelReader.readBoolean(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Flag flag = new Flag(); flag.value = f0; flag.enabled = f1; return flag; }
            // Id 5 is read as a long while the other ids are ints. A writer that sends an int
            // under id 5, or a long under another id, breaks this read. Constructor arguments
            // follow id order 2 to 6.
            case 8: { end = ParcelReader.readHeader(parcel); int f0; int f1; int f2; long f3; int f4; f0 = 0; f1 = 0; f2 = 0; f3 = 0; f4 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readInteger(field, parcel); break; case 3: f1 = ParcelReader.readInteger(field, parcel); break; case 4: f2 = ParcelReader.readInteger(field, parcel); break; case 5: f3 = ParcelReader.readLong(field, parcel); break; case 6: f4 = ParcelReader.readInteger(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Sample(f0, f1, f2, f3, f4);}
            // The string array at id 3 goes to values. If it is absent, values is null rather than
            // an empty array.
            case 9: { end = ParcelReader.readHeader(parcel); Object f0 = null; int f2; f2 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f2 = ParcelReader.readInteger(field, parcel); break; case 3: f0 = ParcelReader.readStringArray(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); StringList stringList = new StringList(); stringList.type = f2; stringList.values = (String[]) f0; return stringList; }
            // This branch nests other types through their own CREATOR objects, ids 7 to 15 and the
            // Point array at id 6. Each nested value stays null when its id is absent. The
            // primitives sit at unusual ids: type is 2, valueType is 5, enabled is 17 and score is
            // 18. The byte array is at id 16.
            case 10: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f6 = null, f7 = null, f8 = null, f9 = null, f10 = null, f11 = null, f12 = null, f13 = null, f14 = null, f15 = null, f16 = null; double f2; boolean f5; int f3, f4; f2 = 0.0d; f3 = 0; f4 = 0; f5 = false; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f3 = ParcelReader.readInteger(field, parcel); break; case 3: f0 = ParcelReader.readString(field, parcel); break; case 4: f1 = ParcelReader.readString(field, parcel); break; case 5: f4 = ParcelReader.readInteger(field, parcel); break; case 6: f6 = (Point[]) ParcelReader.readParcelableArray(parcel, field, Point.CREATOR); break; case 7: f7 = ParcelReader.readParcelable(parcel, field, TextBadge.CREATOR); break; case 8: f8 = ParcelReader.readParcelable(parcel, field, Identifier.CREATOR); break; case 9: f9 = ParcelReader.readParcelable(parcel, field, NamePair.CREATOR); break; case 10: f10 = ParcelReader.readParcelable(parcel, field, TaggedValue.CREATOR); break; case 11: f11 = ParcelReader.readParcelable(parcel, field, KeyValue.CREATOR); break; case 12: f12 = ParcelReader.readParcelable(parcel, field, Coordinate.CREATOR); break; case 13: f13 = ParcelReader.readParcelable(parcel, field, Range.CREATOR); break; case 14: f14 = ParcelReader.readParcelable(parcel, field, Collection2.CREATOR); break; case 15: f15 = ParcelReader.readParcelable(parcel, field, Profile.CREATOR); break; case 16: f16 = ParcelReader.readByteArray(field, parcel); break; case 17: f5 = ParcelReader.readBoolean(field, parcel); break; case 18: f2 = ParcelReader.readDouble(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Feature feature = new Feature(); feature.type = f3; feature.text = (String) f0; feature.bytes = (byte[]) f16; feature.caption = (String) f1; feature.valueType = f4; feature.points = (Point[]) f6; feature.enabled = f5; feature.score = f2; feature.textBadge = (TextBadge) f7; feature.identifier = (Identifier) f8; feature.namePair = (NamePair) f9; feature.taggedValue = (TaggedValue) f10; feature.keyValue = (KeyValue) f11; feature.coordinate = (Coordinate) f12; feature.range = (Range) f13; feature.collection = (Collection2) f14; feature.profile = (Profile) f15; return feature; }
            // Ids 2 to 7 map in order to left, top, right, bottom, width and height. fixed is id 8
            // and the unit string is id 9.
            case 11: { end = ParcelReader.readHeader(parcel); Object f0 = null; int f1, f2, f3, f4, f5, f6; boolean f7; f1 = 0; f2 = 0; f3 = 0; f4 = 0; f5 = 0; f6 = 0; f7 = false; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f1 = ParcelReader.readInteger(field, parcel); break; case 3: f2 = ParcelReader.readInteger(field, parcel); break; case 4: f3 = ParcelReader.readInteger(field, parcel); break; case 5: f4 = ParcelReader.readInteger(field, parcel); break; case 6: f5 = ParcelReader.readInteger(field, parcel); break; case 7: f6 = ParcelReader.readInteger(field, parcel); break; case 8: f7 = ParcelReader.readBoolean(field, parcel); break; case 9: f0 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Dimensions dimensions = new Dimensions(); dimensions.left = f1; dimensions.top = f2; dimensions.right = f3; dimensions.bottom = f4; dimensions.width = f5; dimensions.height = f6; dimensions.fixed = f7; dimensions.unit = (String) f0; return dimensions; }
            // Ids 7 and 8 both read a Dimensions, filling start and end respectively. Swapping the
            // ids swaps the two values without any error.
            case 12: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readString(field, parcel); break; case 5: f3 = ParcelReader.readString(field, parcel); break; case 6: f4 = ParcelReader.readString(field, parcel); break; case 7: f5 = ParcelReader.readParcelable(parcel, field, Dimensions.CREATOR); break; case 8: f6 = ParcelReader.readParcelable(parcel, field, Dimensions.CREATOR); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Range range = new Range(); range.title = (String) f0; range.description = (String) f1; range.location = (String) f2; range.owner = (String) f3; range.status = (String) f4; range.start = (Dimensions) f5; range.end = (Dimensions) f6; return range; }
            // Ids start at 1 here: the int is id 1 and the string array is id 2.
            case 13: { end = ParcelReader.readHeader(parcel); Object f0 = null; int f1; f1 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f1 = ParcelReader.readInteger(field, parcel); break; case 2: f0 = ParcelReader.readStringArray(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Tags(f1, (String[]) f0);}
            // The three arrays at ids 5, 6 and 8 are read through their element types' CREATOR
            // objects and cast to typed arrays. Those casts rely on the element types' newArray
            // returning arrays of that exact type.
            case 14: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readParcelable(parcel, field, PostalAddress.CREATOR); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readString(field, parcel); break; case 5: f3 = (Identifier[]) ParcelReader.readParcelableArray(parcel, field, Identifier.CREATOR); break; case 6: f4 = (TextBadge[]) ParcelReader.readParcelableArray(parcel, field, TextBadge.CREATOR); break; case 7: f5 = ParcelReader.readStringArray(field, parcel); break; case 8: f6 = (StringList[]) ParcelReader.readParcelableArray(parcel, field, StringList.CREATOR); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Collection2 collection = new Collection2(); collection.address = (PostalAddress) f0; collection.title = (String) f1; collection.subtitle = (String) f2; collection.identifiers = (Identifier[]) f3; collection.textBadges = (TextBadge[]) f4; collection.values = (String[]) f5; collection.stringLists = (StringList[]) f6; return collection; }
            // n0 is id 1 and n1 is id 6. Both are ints placed between object arguments in the
            // Record constructor. Constructor order follows ids 1 to 15.
            case 15: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null, f7 = null, f8 = null, f9 = null, f10 = null, f11 = null, f12 = null; int n0, n1; n0 = 0; n1 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: n0 = ParcelReader.readInteger(field, parcel); break; case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readByteArray(field, parcel); break; case 5: f3 = (Point[]) ParcelReader.readParcelableArray(parcel, field, Point.CREATOR); break; case 6: n1 = ParcelReader.readInteger(field, parcel); break; case 7: f4 = ParcelReader.readParcelable(parcel, field, Entry.CREATOR); break; case 8: f5 = ParcelReader.readParcelable(parcel, field, Badge.CREATOR); break; case 9: f6 = ParcelReader.readParcelable(parcel, field, Link.CREATOR); break; case 10: f7 = ParcelReader.readParcelable(parcel, field, Tag.CREATOR); break; case 11: f8 = ParcelReader.readParcelable(parcel, field, Note.CREATOR); break; case 12: f9 = ParcelReader.readParcelable(parcel, field, Size2.CREATOR); break; case 13: f10 = ParcelReader.readParcelable(parcel, field, Summary.CREATOR); break; case 14: f11 = ParcelReader.readParcelable(parcel, field, Bundle2.CREATOR); break; case 15: f12 = ParcelReader.readParcelable(parcel, field, Details.CREATOR); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Record(n0, (String) f0, (String) f1, (byte[]) f2, (Point[]) f3, n1, (Entry) f4, (Badge) f5, (Link) f6, (Tag) f7, (Note) f8, (Size2) f9, (Summary) f10, (Bundle2) f11, (Details) f12);}
            // The string is the last id, 8, but the last constructor argument. The ints at ids 1
            // to 6 come first and the boolean at id 7 follows them.
            case 16: { end = ParcelReader.readHeader(parcel); Object f0 = null; int n0, f1, f2, f3, f4, f5; boolean f6; n0 = 0; f1 = 0; f2 = 0; f3 = 0; f4 = 0; f5 = 0; f6 = false; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: n0 = ParcelReader.readInteger(field, parcel); break; case 2: f1 = ParcelReader.readInteger(field, parcel); break; case 3: f2 = ParcelReader.readInteger(field, parcel); break; case 4: f3 = ParcelReader.readInteger(field, parcel); break; case 5: f4 = ParcelReader.readInteger(field, parcel); break; case 6: f5 = ParcelReader.readInteger(field, parcel); break; case 7: f6 = ParcelReader.readBoolean(field, parcel); break; case 8: f0 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Metrics(n0, f1, f2, f3, f4, f5, f6, (String) f0);}
            // Ids 6 and 7 both read a Metrics and become the sixth and seventh constructor
            // arguments in that order.
            case 17: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; case 3: f2 = ParcelReader.readString(field, parcel); break; case 4: f3 = ParcelReader.readString(field, parcel); break; case 5: f4 = ParcelReader.readString(field, parcel); break; case 6: f5 = ParcelReader.readParcelable(parcel, field, Metrics.CREATOR); break; case 7: f6 = ParcelReader.readParcelable(parcel, field, Metrics.CREATOR); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Summary((String) f0, (String) f1, (String) f2, (String) f3, (String) f4, (Metrics) f5, (Metrics) f6);}
            // The Label at id 1 is read through Label.CREATOR. The three typed arrays at ids 4, 5
            // and 7 depend on their CREATORs' newArray types, as in kind 14.
            case 18: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readParcelable(parcel, field, Label.CREATOR); break; case 2: f1 = ParcelReader.readString(field, parcel); break; case 3: f2 = ParcelReader.readString(field, parcel); break; case 4: f3 = (Badge[]) ParcelReader.readParcelableArray(parcel, field, Badge.CREATOR); break; case 5: f4 = (Entry[]) ParcelReader.readParcelableArray(parcel, field, Entry.CREATOR); break; case 6: f5 = ParcelReader.readStringArray(field, parcel); break; case 7: f6 = (Tags[]) ParcelReader.readParcelableArray(parcel, field, Tags.CREATOR); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Bundle2((Label) f0, (String) f1, (String) f2, (Badge[]) f3, (Entry[]) f4, (String[]) f5, (Tags[]) f6);}
            // Ids 1 to 14 are all strings and pass to the constructor in id order.
            case 19: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null, f7 = null, f8 = null, f9 = null, f10 = null, f11 = null, f12 = null, f13 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; case 3: f2 = ParcelReader.readString(field, parcel); break; case 4: f3 = ParcelReader.readString(field, parcel); break; case 5: f4 = ParcelReader.readString(field, parcel); break; case 6: f5 = ParcelReader.readString(field, parcel); break; case 7: f6 = ParcelReader.readString(field, parcel); break; case 8: f7 = ParcelReader.readString(field, parcel); break; case 9: f8 = ParcelReader.readString(field, parcel); break; case 10: f9 = ParcelReader.readString(field, parcel); break; case 11: f10 = ParcelReader.readString(field, parcel); break; case 12: f11 = ParcelReader.readString(field, parcel); break; case 13: f12 = ParcelReader.readString(field, parcel); break; case 14: f13 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Details((String) f0, (String) f1, (String) f2, (String) f3, (String) f4, (String) f5, (String) f6, (String) f7, (String) f8, (String) f9, (String) f10, (String) f11, (String) f12, (String) f13);}
            case 20: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null; int n0; n0 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: n0 = ParcelReader.readInteger(field, parcel); break; case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Entry(n0, (String) f0, (String) f1, (String) f2);}
            // Both doubles default to 0.0 when absent, and id 1 is the first constructor argument.
            case 21: { end = ParcelReader.readHeader(parcel); double f0 = 0.0d, f1 = 0.0d; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readDouble(field, parcel); break; case 2: f1 = ParcelReader.readDouble(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Size2(f0, f1);}
            case 22: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; case 3: f2 = ParcelReader.readString(field, parcel); break; case 4: f3 = ParcelReader.readString(field, parcel); break; case 5: f4 = ParcelReader.readString(field, parcel); break; case 6: f5 = ParcelReader.readString(field, parcel); break; case 7: f6 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Label((String) f0, (String) f1, (String) f2, (String) f3, (String) f4, (String) f5, (String) f6);}
            case 23: { end = ParcelReader.readHeader(parcel); Object f0 = null; int n0; n0 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: n0 = ParcelReader.readInteger(field, parcel); break; case 2: f0 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Badge(n0, (String) f0);}
            case 24: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Link((String) f0, (String) f1);}
            case 25: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Note((String) f0, (String) f1);}
            // The int is the last id and the last argument. The two strings at ids 1 and 2 come
            // before it.
            case 26: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null; int f2; f2 = 0; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 1: f0 = ParcelReader.readString(field, parcel); break; case 2: f1 = ParcelReader.readString(field, parcel); break; case 3: f2 = ParcelReader.readInteger(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); return new Tag((String) f0, (String) f1, f2);}
            // This branch catches every kind outside 0 to 26, not only one value. Ids 2 to 15 are
            // strings, assigned in order to first through fourteenth.
            default: { end = ParcelReader.readHeader(parcel); Object f0 = null, f1 = null, f2 = null, f3 = null, f4 = null, f5 = null, f6 = null, f7 = null, f8 = null, f9 = null, f10 = null, f11 = null, f12 = null, f13 = null; while (parcel.dataPosition() < end) { field = parcel.readInt(); switch ((char) field) {  case 2: f0 = ParcelReader.readString(field, parcel); break; case 3: f1 = ParcelReader.readString(field, parcel); break; case 4: f2 = ParcelReader.readString(field, parcel); break; case 5: f3 = ParcelReader.readString(field, parcel); break; case 6: f4 = ParcelReader.readString(field, parcel); break; case 7: f5 = ParcelReader.readString(field, parcel); break; case 8: f6 = ParcelReader.readString(field, parcel); break; case 9: f7 = ParcelReader.readString(field, parcel); break; case 10: f8 = ParcelReader.readString(field, parcel); break; case 11: f9 = ParcelReader.readString(field, parcel); break; case 12: f10 = ParcelReader.readString(field, parcel); break; case 13: f11 = ParcelReader.readString(field, parcel); break; case 14: f12 = ParcelReader.readString(field, parcel); break; case 15: f13 = ParcelReader.readString(field, parcel); break; default: ParcelReader.skipField(field, parcel); } } ParcelReader.finishRead(end, parcel); Profile profile = new Profile(); profile.first = (String) f0; profile.second = (String) f1; profile.third = (String) f2; profile.fourth = (String) f3; profile.fifth = (String) f4; profile.sixth = (String) f5; profile.seventh = (String) f6; profile.eighth = (String) f7; profile.ninth = (String) f8; profile.tenth = (String) f9; profile.eleventh = (String) f10; profile.twelfth = (String) f11; profile.thirteenth = (String) f12; profile.fourteenth = (String) f13; return profile; }
        }
    }

    /**
     * Returns an empty array of length size whose element type matches what createFromParcel
     * builds for the same kind. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Must stay in step with the switch in createFromParcel. A kind added to one switch and
        // not the other would build one type and allocate arrays of another, and typed array casts
        // in callers would then fail.
        switch (kind) {
            case 0:  { return new TextBadge[size]; }
            case 1:  { return new Coordinate[size]; }
            case 2:  { return new PostalAddress[size]; }
            case 3:  { return new Identifier[size]; }
            case 4:  { return new NamePair[size]; }
            case 5:  { return new KeyValue[size]; }
            case 6:  { return new TaggedValue[size]; }
            case 7:  { return new Flag[size]; }
            case 8:  { return new Sample[size]; }
            case 9:  { return new StringList[size]; }
            case 10: { return new Feature[size]; }
            case 11: { return new Dimensions[size]; }
            case 12: { return new Range[size]; }
            case 13: { return new Tags[size]; }
            case 14: { return new Collection2[size]; }
            case 15: { return new Record[size]; }
            case 16: { return new Metrics[size]; }
            case 17: { return new Summary[size]; }
            case 18: { return new Bundle2[size]; }
            case 19: { return new Details[size]; }
            case 20: { return new Entry[size]; }
            case 21: { return new Size2[size]; }
            case 22: { return new Label[size]; }
            case 23: { return new Badge[size]; }
            case 24: { return new Link[size]; }
            case 25: { return new Note[size]; }
            case 26: { return new Tag[size]; }
            // Matches the default branch of createFromParcel, so every unlisted kind allocates
            // Profile arrays.
            default: { return new Profile[size]; }
        }
    }
}
