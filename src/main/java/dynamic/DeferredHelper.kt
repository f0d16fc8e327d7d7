package dynamic

import android.os.Bundle

/** Queues work until its delegate is created. */
class DeferredHelper {

    private var delegate: LifecycleDelegate? = null
    private val pendingTasks = ArrayList<Runnable>()
    private var savedState: Bundle? = null

    fun setDelegate(delegate: LifecycleDelegate) {
        this.delegate = delegate
    }

    fun getDelegate(): LifecycleDelegate? = delegate

    /** Tasks waiting for the delegate, in the order queued. */
    fun getPendingTasks(): MutableList<Runnable> = pendingTasks

    fun setSavedState(state: Bundle?) {
        savedState = state
    }
}
