// Stand-in for the Play services RemoteCall (the real one's bounds don't fit): a call made with a client and a result sink.
package com.google.android.gms.common.api.internal

interface RemoteCall<A, B> {
    fun accept(client: A, source: B)
}
