package app.location.parcel

import android.app.PendingIntent
import android.os.IBinder

/** A client's request as ParcelCreators type 0 reads it. */
class ClientRequest(val version: Int, val callback: IBinder?, val wrapper: IBinder?, val pendingIntent: PendingIntent?, val tag: String?)
