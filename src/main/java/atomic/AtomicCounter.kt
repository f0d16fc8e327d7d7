/*
 * Holds one int that the shared static updater changes atomically.
 */
package atomic

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** An int counted up atomically through [updater]. */
class AtomicCounter {
    /**
     * newUpdater finds this field by the name value and needs it a volatile int, else it throws.
     */
    @Volatile
    @JvmField
    var value = 0

    companion object {
        @JvmField
        val updater: AtomicIntegerFieldUpdater<AtomicCounter> =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter::class.java, "value")
    }
}
