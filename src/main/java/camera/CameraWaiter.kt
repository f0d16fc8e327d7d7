package camera

import jobs.CompletionJob
import kotlinx.coroutines.CompletableDeferred

/** Waits for the camera; [job] completes when it is ready. */
class CameraWaiter {
    val job: CompletionJob = CompletableDeferred()
}
