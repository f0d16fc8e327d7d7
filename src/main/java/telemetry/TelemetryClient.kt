package telemetry

import android.os.IBinder

/** Client bound to the telemetry service's [binder]. */
class TelemetryClient(binder: IBinder) {

    private val service = TelemetryService(binder)

    fun getService(): TelemetryService = service
}
