package camera

import channels.EventChannel

/** Publishes the camera's state changes on [events]. */
class CameraStateController {
    val events = Events(EventChannel())

    /** Where state updates are posted. */
    class Events(val channel: Any)
}
