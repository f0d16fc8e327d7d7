package items

import client.IdNameCreator

/** A record item: an id and a name. */
class RecordItem(val id: Int, val name: String?) {
    companion object { @JvmField val CREATOR = IdNameCreator(::RecordItem) { arrayOfNulls<RecordItem>(it) } }
}
