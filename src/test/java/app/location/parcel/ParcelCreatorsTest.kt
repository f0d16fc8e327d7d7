/*
 * Checks that ParcelCreators builds each kind's object from a parcel written by TestParcel. The
 * creator's number picks the type, nested objects and typed lists are read recursively, and fields
 * the parcel leaves out keep their defaults. A second test feeds a parcel with no headers, which
 * is read strictly in the order it was written, and reads two kinds one after the other from that
 * same parcel.
 */
package app.location.parcel

import android.content.Intent
import android.os.Parcel
import androidx.versionedparcelable.ParcelImpl
import app.parcel.parcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import intents.IntentResult
import location.SettingsResult
import location.TimeWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorsTest {
    @Test
    fun buildsEachTypeWithNestedObjectsListsAndDefaults() {
        // Kind 2 builds a ClientRequestParams. Field 2 holds the options object: its field 1 is
        // the request, and its int field 8 with value 1 reads as true flags. Fields that are never
        // written keep defaults, checked below as version 1, window Long.MAX_VALUE and an empty
        // workSource.
        val params = ParcelCreators(2).createFromParcel(parcel {
            sized(2) { obj {
                sized(1) { obj { int(1, 100); long(5, 5000L) } }
                list(5, { int(1, 7); str(2, "hook") })
                int(8, 1)
            } }
            str(8, "tag"); int(9, 42)
        }) as ClientRequestParams
        assertEquals(1, params.version)
        assertEquals("tag", params.tag)
        val options = params.options!!
        assertTrue(options.flags)
        assertEquals(Long.MAX_VALUE, options.window)
        assertEquals("hook", options.hooks!![0].name)
        assertEquals(100, options.request!!.priority)
        assertEquals(5000L, options.request.interval)
        assertEquals(0, options.request.workSource.size())

        // Id 3 means different fields at different depths. The outer string does not become
        // provider.source; the inner one, inside field 7, does.
        val module = ParcelCreators(3).createFromParcel(parcel {
            str(3, "outer"); sized(7) { obj { int(1, 2); str(3, "inner") } }; list(8, { int(1, 5) })
        }) as ModuleInfo
        assertEquals("inner", module.provider!!.source)
        assertEquals(5, module.records!![0].id)

        // The two list elements fill a TimeWindow array. The second has no field 1 and the first
        // has no field 4, so they keep flag 1 and end -1.
        val availability = ParcelCreators(9).createFromParcel(parcel {
            list(5, { int(1, 2); long(3, 10L) }, { long(4, 20L) })
        }) as LocationAvailability
        val windows = availability.windows!!
        assertEquals(TimeWindow::class.java, windows.javaClass.componentType)
        assertEquals(listOf(2, 1), windows.map { it.flag })
        assertEquals(listOf(-1L, 20L), windows.map { it.end })

        val settings = ParcelCreators(13).createFromParcel(parcel {
            sized(1) { Status(8, "busy").writeToParcel(p, 0) }; sized(2) { obj { int(6, 1) } }
        }) as SettingsResult
        assertEquals(8, settings.status!!.statusCode)
        assertTrue(settings.flags!!.onDemand)

        assertSame(LocationResult.b, (ParcelCreators(11).createFromParcel(parcel {}) as LocationResult).locations)
    }

    @Test
    fun readsThePositionalTypesInTheWritersOrder() {
        // No headers here: kind 5 reads the int 3, then the 1 and the Intent. It must stop right
        // after them so that kind 7 starts at the string.
        val p = Parcel.obtain().apply { writeInt(3); writeInt(1); Intent("go").writeToParcel(this, 0); writeString("app.Versioned") }
        p.setDataPosition(0)
        val result = ParcelCreators(5).createFromParcel(p) as IntentResult
        assertEquals(3, result.value)
        assertEquals("go", result.intent!!.action)
        assertEquals("app.Versioned", (ParcelCreators(7).createFromParcel(p) as ParcelImpl).name)
    }
}
