package client

/** A provider: an id and a name. */
class ProviderInfo(val id: Int, val name: String?) {
    companion object { @JvmField val CREATOR = IdNameCreator(::ProviderInfo) { arrayOfNulls<ProviderInfo>(it) } }
}
