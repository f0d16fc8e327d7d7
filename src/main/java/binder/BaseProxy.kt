package binder

import android.os.IBinder
import android.os.Parcel

/** Client side of a remote interface: [remote] is the binder, [descriptor] its interface token. */
open class BaseProxy(@JvmField val remote: IBinder, private val descriptor: String) {

    /** A fresh parcel with the interface token written; the caller recycles it. */
    fun obtainData(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }
}
