package client

/** A callback registered by a client: an id and a name. */
class ClientCallbackInfo(val id: Int, val name: String?) {
    companion object { @JvmField val CREATOR = IdNameCreator(::ClientCallbackInfo) { arrayOfNulls<ClientCallbackInfo>(it) } }
}
