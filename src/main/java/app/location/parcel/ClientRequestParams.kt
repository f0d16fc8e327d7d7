package app.location.parcel

import android.app.PendingIntent
import android.os.IBinder

/** A client request holding its [LocationRequestParams] (type 2). */
class ClientRequestParams(
    val version: Int, val options: LocationRequestParams?, val callback: IBinder?, val wrapper: IBinder?,
    val pendingIntent: PendingIntent?, val timer: IBinder?, val tag: String?,
)
