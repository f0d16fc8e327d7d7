package items

import client.IdNameCreator

/** A child: an id and a name. */
class ChildInfo(val id: Int, val name: String?) {
    companion object { @JvmField val CREATOR = IdNameCreator(::ChildInfo) { arrayOfNulls<ChildInfo>(it) } }
}
