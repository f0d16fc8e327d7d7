/*
 * Rebuilds location, settings, intent and status objects from Parcels, with one creator class
 * serving nineteen numbered types plus a fallback, chosen by the integer type fixed at
 * construction. Most branches of createFromParcel read a tagged-field format through ParcelReader:
 * readHeader gives the end offset of the object, and a loop reads one header int per field and
 * dispatches on its field id. finishHeader is then called with that same offset before the
 * constructor runs. Types 5 and 6 read raw values in a fixed order, and type 7 hands the whole
 * parcel to ParcelImpl. newArray follows the same type numbering, so both when expressions must
 * change together.
 */
package app.location.parcel

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import safeparcel.ParcelReader
import location.CurrentLocationRequest
import location.LocationSettingsSpec
import location.SettingsFlags
import location.SettingsResult
import location.TimeWindow
import records.CompositeRecord
import records.IntentWrapper
import records.StatusWrapper
import records.TaggedList
import client.ChildRecord
import client.ClientCallbackInfo
import client.ProviderInfo
import items.ChildInfo
import items.RecordItem
import intents.IntentResult
import intents.PendingIntentRequest

/**
 * Shared [Parcelable.Creator] whose [type] selects which parcel layout is read
 * and which class is created.
 */
class ParcelCreators(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Returns a new object of the class picked by type; the parcel must be positioned at the start
     * of that object. Fields that are absent keep the defaults declared at the top of each branch,
     * so a parcel written with fewer fields still yields an object. Every type outside 0 to 18,
     * negative ones included, falls through to the CompositeRecord layout.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {

        // Type 0 reads a ClientRequest. Field id 5 and ids above 6 are not matched and go to
        // skipUnknownField. version defaults to 0 and every reference field to null.
        0 -> {
            var version = 0
            var callback: IBinder? = null
            var wrapper: IBinder? = null
            var pendingIntent: PendingIntent? = null
            var tag: String? = null
            // readHeader returns the offset where this object's data ends; the loop below stops
            // once the parcel position reaches it.
            val end = ParcelReader.readHeader(parcel)
            // Each pass consumes one field: the header int, then the payload that the matching
            // reader takes. If an id appears twice, the later assignment overwrites the earlier
            // value.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // toChar keeps the low 16 bits of the header, and the branches compare those bits
                // as the field id; for example, a header whose low half is 4 is read as the
                // PendingIntent.
                when (header.toChar()) {
                    '\u0001' -> version = ParcelReader.readInt(header, parcel)
                    '\u0002' -> callback = ParcelReader.readBinder(header, parcel)
                    '\u0003' -> wrapper = ParcelReader.readBinder(header, parcel)
                    '\u0004' -> pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                    '\u0006' -> tag = ParcelReader.readString(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            // Called with the same end offset that readHeader returned, after all fields are
            // consumed and before the object is built.
            ParcelReader.finishHeader(end, parcel)
            ClientRequest(version, callback, wrapper, pendingIntent, tag)
        }

        // Type 1 reads LocationRequestParams, which nests a LocationRequest and a typed list of
        // ClientCallbackInfo. window starts at Long.MAX_VALUE, so a parcel without field 14 yields
        // that value rather than zero.
        1 -> {
            var flags = false
            var request: LocationRequest? = null
            var hooks: java.util.ArrayList<ClientCallbackInfo>? = null
            var first = false
            var second = false
            var byCallback = false
            var window = Long.MAX_VALUE
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> request = ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR)
                    '\u0005' -> hooks = ParcelReader.readTypedList(parcel, header, ClientCallbackInfo.CREATOR)
                    '\u0008' -> flags = ParcelReader.readBoolean(header, parcel)
                    '\u0009' -> first = ParcelReader.readBoolean(header, parcel)
                    '\u000B' -> second = ParcelReader.readBoolean(header, parcel)
                    '\u000C' -> byCallback = ParcelReader.readBoolean(header, parcel)
                    // Field 13 is read and discarded
                    '\r' -> ParcelReader.readString(header, parcel)
                    '\u000E' -> window = ParcelReader.readLong(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            // Arguments follow the constructor order, not the field order: flags (field 8) comes
            // right after the list from field 5.
            LocationRequestParams(request, hooks, flags, first, second, byCallback, window)
        }

        // Type 2 reads ClientRequestParams and nests a LocationRequestParams through its CREATOR
        // for field 2. version defaults to 1 here, unlike type 0, where it defaults to 0.
        2 -> {
            var version = 1
            var options: LocationRequestParams? = null
            var callback: IBinder? = null
            var wrapper: IBinder? = null
            var pendingIntent: PendingIntent? = null
            var timer: IBinder? = null
            var tag: String? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> version = ParcelReader.readInt(header, parcel)
                    '\u0002' -> options = ParcelReader.readParcelable(parcel, header, LocationRequestParams.CREATOR)
                    '\u0003' -> callback = ParcelReader.readBinder(header, parcel)
                    '\u0004' -> pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                    '\u0005' -> wrapper = ParcelReader.readBinder(header, parcel)
                    '\u0006' -> timer = ParcelReader.readBinder(header, parcel)
                    '\b' -> tag = ParcelReader.readString(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            // Field 5 (wrapper) is passed before field 4 (pendingIntent), and field 6 (timer)
            // comes after it. The order follows the constructor, not the field ids.
            ClientRequestParams(version, options, callback, wrapper, pendingIntent, timer, tag)
        }

        // Type 3 reads ModuleInfo, which may contain another ModuleInfo in field 7, so nesting
        // depth is set only by what the parcel holds. Field ids 2 and 5 are skipped.
        3 -> {
            var version = 0
            var source: String? = null
            var version1: String? = null
            var which: String? = null
            var records: java.util.ArrayList<RecordItem>? = null
            var provider: ModuleInfo? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> version = ParcelReader.readInt(header, parcel)
                    '\u0003' -> source = ParcelReader.readString(header, parcel)
                    '\u0004' -> version1 = ParcelReader.readString(header, parcel)
                    '\u0006' -> which = ParcelReader.readString(header, parcel)
                    '\u0007' -> provider = ParcelReader.readParcelable(parcel, header, ModuleInfo.CREATOR)
                    '\b' -> records = ParcelReader.readTypedList(parcel, header, RecordItem.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            // records comes from field 8 but precedes provider from field 7 in the argument list.
            ModuleInfo(version, source, version1, which, records, provider)
        }

        // Type 4 reads a single optional Status; with no field 1, the StatusResult gets null.
        4 -> {
            var status: Status? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> status = ParcelReader.readParcelable(parcel, header, Status.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            StatusResult(status)
        }

        // Type 5 uses no field headers: two ints are read in a fixed order, then an optional
        // Intent, so the writer must use exactly this order.
        5 -> {
            val value = parcel.readInt()
            // This second int acts as a presence marker. Any non-zero value, for example 1, makes
            // the Intent be read from the bytes that follow.
            val flag = parcel.readInt()
            // A zero marker means no intent was written
            val intent = if (flag == 0) null else Intent.CREATOR.createFromParcel(parcel)
            IntentResult(value, intent)
        }

        // Type 6 also reads raw values in a fixed order: an IntentSender, an optional Intent, then
        // two ints. The !! makes a null IntentSender throw NullPointerException, so the first
        // value is required.
        6 -> PendingIntentRequest(
            parcel.readParcelable(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )

        // Type 7 hands the parcel to androidx ParcelImpl, which reads its own layout from the
        // current position.
        7 -> ParcelImpl(parcel)

        // Type 8 reads CurrentLocationRequest. Field 4 and ids above 5 are skipped, and window
        // keeps Long.MAX_VALUE when field 1 is absent.
        8 -> {
            var window = Long.MAX_VALUE
            var source = 0
            var first = false
            var wrapper: ModuleInfo? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> window = ParcelReader.readLong(header, parcel)
                    '\u0002' -> source = ParcelReader.readInt(header, parcel)
                    '\u0003' -> first = ParcelReader.readBoolean(header, parcel)
                    '\u0005' -> wrapper = ParcelReader.readParcelable(parcel, header, ModuleInfo.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            CurrentLocationRequest(window, source, first, wrapper)
        }

        // Type 9 reads LocationAvailability. The end offset is named objectEnd because end already
        // names the field-3 long.
        9 -> {
            var value = 1
            var text = 1
            var end = 0L
            var time = 1000
            var windows: Array<TimeWindow>? = null
            val objectEnd = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < objectEnd) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> value = ParcelReader.readInt(header, parcel)
                    '\u0002' -> text = ParcelReader.readInt(header, parcel)
                    '\u0003' -> end = ParcelReader.readLong(header, parcel)
                    '\u0004' -> time = ParcelReader.readInt(header, parcel)
                    '\u0005' -> windows = ParcelReader.readTypedArray(parcel, header, TimeWindow.CREATOR)
                    // Field 6 is read and discarded
                    '\u0006' -> ParcelReader.readBoolean(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(objectEnd, parcel)
            // Field 4 is passed first. Example: a parcel holding only field 4 with value 5 gives
            // time 5, value 1, text 1, end 0 and windows null.
            LocationAvailability(time, value, text, end, windows)
        }

        // Type 10 reads a LocationRequest from up to fifteen fields. Ids 4 and 14, like any other
        // unmatched id, go to skipUnknownField. Each default below is kept when its field is
        // missing; for example, priority stays 102 and workSource stays an empty WorkSource.
        10 -> {
            var flags = 0
            var options = false
            var width = 0
            var source = false
            var timer = -1L
            var first = 0.0f
            var second = Int.MAX_VALUE
            var limit = 0L
            var interval = Long.MAX_VALUE
            var min = Long.MAX_VALUE
            var level = 600000L
            var duration = 3600000L
            var priority = 102
            // A fresh WorkSource is created on each call, so each LocationRequest built without
            // field 16 gets its own instance.
            var workSource = WorkSource()
            var wrapper: ModuleInfo? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> priority = ParcelReader.readInt(header, parcel)
                    '\u0002' -> duration = ParcelReader.readLong(header, parcel)
                    '\u0003' -> level = ParcelReader.readLong(header, parcel)
                    '\u0005' -> interval = ParcelReader.readLong(header, parcel)
                    '\u0006' -> second = ParcelReader.readInt(header, parcel)
                    '\u0007' -> first = ParcelReader.readFloat(header, parcel)
                    '\b' -> limit = ParcelReader.readLong(header, parcel)
                    '\t' -> options = ParcelReader.readBoolean(header, parcel)
                    '\n' -> min = ParcelReader.readLong(header, parcel)
                    '\u000B' -> timer = ParcelReader.readLong(header, parcel)
                    '\u000C' -> flags = ParcelReader.readInt(header, parcel)
                    '\r' -> width = ParcelReader.readInt(header, parcel)
                    '\u000F' -> source = ParcelReader.readBoolean(header, parcel)
                    '\u0010' -> workSource = ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR)
                    '\u0011' -> wrapper = ParcelReader.readParcelable(parcel, header, ModuleInfo.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            // Argument order follows the constructor: limit (field 8) sits between level (field 3)
            // and interval (field 5), and min (field 10) comes after interval. Several of these
            // are same-typed longs, so a misplaced argument would compile and silently swap
            // values.
            LocationRequest(priority, duration, level, limit, interval, min, second, first, options, timer, flags, width, source, workSource, wrapper)
        }

        // Type 11 reads a LocationResult whose only field is a typed list of Location.
        11 -> {
            // This starting value is passed on unchanged when field 1 is missing.
            var items = LocationResult.b
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> items = ParcelReader.readTypedList(parcel, header, Location.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            LocationResult(items)
        }

        // Type 12 reads LocationSettingsSpec: a typed list of LocationRequest plus two booleans
        // that default to false.
        12 -> {
            var requests: java.util.ArrayList<LocationRequest>? = null
            var needBle = false
            var wakeUp = false
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> requests = ParcelReader.readTypedList(parcel, header, LocationRequest.CREATOR)
                    '\u0002' -> needBle = ParcelReader.readBoolean(header, parcel)
                    '\u0003' -> wakeUp = ParcelReader.readBoolean(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            LocationSettingsSpec(requests, needBle, wakeUp)
        }

        // Type 13 reads SettingsResult, holding a Status and a SettingsFlags read through
        // SettingsFlags.CREATOR; either stays null if absent.
        13 -> {
            var status: Status? = null
            var flags: SettingsFlags? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> status = ParcelReader.readParcelable(parcel, header, Status.CREATOR)
                    '\u0002' -> flags = ParcelReader.readParcelable(parcel, header, SettingsFlags.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            SettingsResult(status, flags)
        }

        // Type 14 reads SettingsFlags from six boolean fields with ids 1 to 6. They are passed to
        // the constructor in id order, and each missing one is false.
        14 -> {
            var first = false
            var second = false
            var byCallback = false
            var disable = false
            var window = false
            var onDemand = false
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> first = ParcelReader.readBoolean(header, parcel)
                    '\u0002' -> second = ParcelReader.readBoolean(header, parcel)
                    '\u0003' -> byCallback = ParcelReader.readBoolean(header, parcel)
                    '\u0004' -> disable = ParcelReader.readBoolean(header, parcel)
                    '\u0005' -> window = ParcelReader.readBoolean(header, parcel)
                    '\u0006' -> onDemand = ParcelReader.readBoolean(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            SettingsFlags(first, second, byCallback, disable, window, onDemand)
        }

        // Type 15 reads TimeWindow. start and end default to -1, and both ints default to 1, when
        // their fields are missing.
        15 -> {
            var start = -1L
            var end = -1L
            var flag = 1
            var date = 1
            val objectEnd = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < objectEnd) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> flag = ParcelReader.readInt(header, parcel)
                    '\u0002' -> date = ParcelReader.readInt(header, parcel)
                    '\u0003' -> start = ParcelReader.readLong(header, parcel)
                    '\u0004' -> end = ParcelReader.readLong(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(objectEnd, parcel)
            // The two ints (fields 1 and 2) precede the two longs (fields 3 and 4), matching the
            // id order.
            TimeWindow(flag, date, start, end)
        }

        // Type 16 reads IntentWrapper with two ints and an optional Intent. Unlike type 5, absence
        // of the Intent is shown by a missing field rather than a marker int.
        16 -> {
            var flag = 0
            var result = 0
            var intent: Intent? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> flag = ParcelReader.readInt(header, parcel)
                    '\u0002' -> result = ParcelReader.readInt(header, parcel)
                    '\u0003' -> intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            IntentWrapper(flag, result, intent)
        }

        // Type 17 reads TaggedList: a string list from field 1 and a tag from field 2, each null
        // when absent.
        17 -> {
            var items: java.util.ArrayList<String>? = null
            var tag: String? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> items = ParcelReader.readStringList(header, parcel)
                    '\u0002' -> tag = ParcelReader.readString(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            TaggedList(items, tag)
        }

        // Type 18 reads StatusWrapper: an int state defaulting to 0 and a nested ProviderInfo.
        18 -> {
            var state = 0
            var wrapper: ProviderInfo? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> state = ParcelReader.readInt(header, parcel)
                    '\u0002' -> wrapper = ParcelReader.readParcelable(parcel, header, ProviderInfo.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            StatusWrapper(state, wrapper)
        }

        else -> {
            // Fallback for every type not listed above: reads CompositeRecord from a version int
            // and two nested parcelables, ChildInfo and ChildRecord.
            var version = 0
            var message: ChildInfo? = null
            var status: ChildRecord? = null
            val end = ParcelReader.readHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> version = ParcelReader.readInt(header, parcel)
                    '\u0002' -> message = ParcelReader.readParcelable(parcel, header, ChildInfo.CREATOR)
                    '\u0003' -> status = ParcelReader.readParcelable(parcel, header, ChildRecord.CREATOR)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            ParcelReader.finishHeader(end, parcel)
            CompositeRecord(version, message, status)
        }
    }

    /**
     * Returns an array of nulls typed by the same numbering as createFromParcel, so each branch
     * here must name the class built by the matching branch there. Example: type 4 with size 3
     * yields an Array<StatusResult?> of three nulls.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<ClientRequest>(size)
        1 -> arrayOfNulls<LocationRequestParams>(size)
        2 -> arrayOfNulls<ClientRequestParams>(size)
        3 -> arrayOfNulls<ModuleInfo>(size)
        4 -> arrayOfNulls<StatusResult>(size)
        5 -> arrayOfNulls<IntentResult>(size)
        6 -> arrayOfNulls<PendingIntentRequest>(size)
        7 -> arrayOfNulls<ParcelImpl>(size)
        8 -> arrayOfNulls<CurrentLocationRequest>(size)
        9 -> arrayOfNulls<LocationAvailability>(size)
        10 -> arrayOfNulls<LocationRequest>(size)
        11 -> arrayOfNulls<LocationResult>(size)
        12 -> arrayOfNulls<LocationSettingsSpec>(size)
        13 -> arrayOfNulls<SettingsResult>(size)
        14 -> arrayOfNulls<SettingsFlags>(size)
        15 -> arrayOfNulls<TimeWindow>(size)
        16 -> arrayOfNulls<IntentWrapper>(size)
        17 -> arrayOfNulls<TaggedList>(size)
        18 -> arrayOfNulls<StatusWrapper>(size)
        else -> arrayOfNulls<CompositeRecord>(size)
    }
}
