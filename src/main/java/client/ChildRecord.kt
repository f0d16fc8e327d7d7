package client

/** A child record: an id and a name. */
class ChildRecord(val id: Int, val name: String?) {
    companion object { @JvmField val CREATOR = IdNameCreator(::ChildRecord) { arrayOfNulls<ChildRecord>(it) } }
}
