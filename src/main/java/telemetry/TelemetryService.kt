package telemetry

import android.os.IBinder
import binder.BaseProxy

/** Proxy of the remote telemetry service. */
class TelemetryService(remote: IBinder) : BaseProxy(remote, "telemetry.ITelemetryService")
