package sync

/** One waiting for a [SuspendLock]. */
interface LockWaiter
