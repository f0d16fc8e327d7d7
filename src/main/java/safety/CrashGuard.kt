package safety

import helpers.Logging
import java.util.Collections
import java.util.WeakHashMap

/** Remembers objects that threw, so callers can skip them afterwards. */
object CrashGuard {

    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    @Synchronized
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    @Synchronized
    fun handleThrowable(t: Throwable, o: Any) {
        crashing.add(o)
        Logging.warn("CrashGuard", "Object marked as crashing", t)
    }
}
