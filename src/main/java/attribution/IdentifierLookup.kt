package attribution

import android.content.Context
import android.provider.Settings

object IdentifierLookup {

    /** The device's identifier (Settings.Secure.ANDROID_ID), or null when it has none. */
    @JvmStatic
    fun fetch(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
