package app.location.parcel

import com.google.android.gms.common.api.Status

/** A call's [Status] (type 4). */
class StatusResult(val status: Status?)
