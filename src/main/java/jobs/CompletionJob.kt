package jobs

import kotlinx.coroutines.CompletableDeferred

/** A job completed once with Unit; coroutines can await it. */
typealias CompletionJob = CompletableDeferred<Unit>
