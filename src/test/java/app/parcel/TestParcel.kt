package app.parcel

import android.os.Parcel

/** Writes the headered layout: fixed-size fields in the short header form, the rest with the 0xFFFF escape. */
class TestParcel(val p: Parcel = Parcel.obtain()) {
    /** A field (or, with id 0x4F45, an object) whose escaped size is filled in after [body]. */
    fun sized(id: Int, body: TestParcel.() -> Unit) = apply {
        p.writeInt(-0x10000 or id); val at = p.dataPosition(); p.writeInt(0); body()
        val end = p.dataPosition(); p.setDataPosition(at); p.writeInt(end - at - 4); p.setDataPosition(end)
    }
    fun obj(body: TestParcel.() -> Unit) = sized(0x4F45, body)
    fun int(id: Int, v: Int) = apply { p.writeInt(4 shl 16 or id); p.writeInt(v) }
    fun long(id: Int, v: Long) = apply { p.writeInt(8 shl 16 or id); p.writeLong(v) }
    fun double(id: Int, v: Double) = apply { p.writeInt(8 shl 16 or id); p.writeDouble(v) }
    fun str(id: Int, v: String) = sized(id) { p.writeString(v) }
    /** A typed list or array of objects: the count, then per element 1 and the object. */
    fun list(id: Int, vararg items: TestParcel.() -> Unit) = sized(id) { p.writeInt(items.size); items.forEach { p.writeInt(1); obj(it) } }
}

/** A parcel holding the object [body] writes, positioned at its start. */
fun parcel(body: TestParcel.() -> Unit): Parcel = TestParcel().obj(body).p.apply { setDataPosition(0) }

/** A parcel of raw ints and longs, positioned at its start. */
fun raw(vararg v: Number): Parcel = Parcel.obtain().apply { v.forEach { if (it is Long) writeLong(it) else writeInt(it.toInt()) }; setDataPosition(0) }
