/*
 * Writes a warning with its throwable to the Android log through Log.w.
 */
package helpers

import android.util.Log

object Logging {

    @JvmStatic
    fun warn(tag: String, msg: String, t: Throwable) {
        Log.w(tag, msg, t)
    }
}
