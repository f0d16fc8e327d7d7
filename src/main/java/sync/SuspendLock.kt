package sync

import kotlinx.coroutines.sync.Mutex

/** A coroutine lock; [release] unlocks it for [owner]. */
class SuspendLock {
    val mutex = Mutex()

    fun release(owner: Any?) = mutex.unlock(owner)
}
