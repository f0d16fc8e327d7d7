/*
 * Drives ParcelCreator over the same headered layout. Each kind is read from an object whose
 * fields are typed ints, doubles, strings, nested objects and typed lists, plus arrays that
 * platform Parcel calls write inside a sized field. Malformed headers must make both ParcelCreator
 * and ParcelCreators throw IllegalArgumentException. Ids are matched on the low 16 bits of a
 * header, while the high bits hold its size.
 */
package app.parcel

import android.graphics.Point
import app.location.parcel.ParcelCreators
import location.TimeWindow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    @Test
    fun buildsEachKindWithNestedObjectsAndTypedArrays() {
        // Kind 14: the second identifier has no int field 2. Field 20 is written, yet values still
        // reads back as null.
        val c = ParcelCreator(14).createFromParcel(parcel {
            sized(2) { obj { str(2, "street"); str(8, "country") } }
            list(5, { int(2, 1); str(3, "id-1") }, { str(3, "id-2") })
            list(8, { int(2, 4); sized(3) { p.writeStringArray(arrayOf("a", "b")) } })
            int(20, 9)
        }) as Collection2
        assertEquals("country", c.address.line7)
        assertEquals(listOf("id-1", "id-2"), c.identifiers.map { it.value })
        assertEquals(1, c.identifiers[0].type)
        assertArrayEquals(arrayOf("a", "b"), c.stringLists[0].values)
        assertNull(c.values)

        val f = ParcelCreator(10).createFromParcel(parcel {
            // Points, a nested range object and bytes each sit in a sized field. The range object
            // has no start inside it, so start stays null.
            sized(6) { p.writeTypedArray(arrayOf(Point(1, 2)), 0) }
            sized(13) { obj { str(2, "span"); sized(8) { obj { int(6, 30); int(8, 1) } } } }
            sized(16) { p.writeByteArray(byteArrayOf(5)) }
            // A double uses the short header with size 8, the same as a long.
            int(17, 1); double(18, 0.5)
        }) as Feature
        assertEquals(Point(1, 2), f.points[0])
        assertEquals(30, f.range.end.width)
        assertTrue(f.range.end.fixed && f.enabled)
        assertNull(f.range.start)
        assertArrayEquals(byteArrayOf(5), f.bytes)
        assertEquals(0.5, f.score, 0.0)

        val r = ParcelCreator(15).createFromParcel(parcel {
            int(6, 3)
            sized(13) { obj { str(1, "sum"); sized(7) { obj { int(1, 4); str(8, "ms") } } } }
            sized(14) { obj { list(7, { int(1, 2) }) } }
        }) as Record
        assertEquals(3, r.flags)
        assertEquals("ms", r.summary.second.unit)
        assertEquals(2, r.bundle.tags[0].type)
        // Kind 99 builds a Profile, and string field 15 lands in fourteenth.
        assertEquals("last", (ParcelCreator(99).createFromParcel(parcel { str(15, "last") }) as Profile).fourteenth)
    }

    @Test
    fun refusesAWrongHeaderIdAndReadsPastTheEnd() {
        val bad = listOf(
            raw(4 shl 16 or 0x4F46, 0),                   // wrong object id
            raw(4 shl 16 or 0x4F45, 8 shl 16 or 5, 1L),  // a long field past the object's end
            raw(12 shl 16 or 0x4F45, 8 shl 16 or 2, 1L), // an int field of 8 bytes
            raw(-0x10000 or 0x4F45, 64),                 // an object past the parcel's end
        )
        for (p in bad) {
            // Each bad parcel is read twice, once by each creator, so the position returns to the
            // start before every read.
            p.setDataPosition(0)
            assertThrows(IllegalArgumentException::class.java) { ParcelCreator(8).createFromParcel(p) }
            p.setDataPosition(0)
            assertThrows(IllegalArgumentException::class.java) { ParcelCreators(15).createFromParcel(p) }
        }
    }

    @Test
    fun matchesIdsOnTheirLow16Bits() {
        // The high 16 bits of these headers hold sizes, not part of the ids.
        assertEquals(7, (ParcelCreator(3).createFromParcel(raw(8 shl 16 or 0x4F45, 4 shl 16 or 2, 7)) as Identifier).type)
        assertEquals(7, (ParcelCreators(15).createFromParcel(raw(8 shl 16 or 0x4F45, 4 shl 16 or 1, 7)) as TimeWindow).flag)
    }
}
