package helpers

import android.content.Context
import java.util.UUID

object AppIdentity {

    /** The anonymous app-device id: made on first use, then read back from SharedPreferences. */
    @JvmStatic
    @Synchronized
    fun get(context: Context): String {
        val prefs = context.getSharedPreferences("app_identity", Context.MODE_PRIVATE)
        prefs.getString("anonymous_id", null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("anonymous_id", id).apply()
        return id
    }
}
