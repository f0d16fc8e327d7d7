package sdk

import android.content.Context

object SdkSettings {

    /** The app's "auto_log_enabled" setting in the "sdk_settings" preferences; true by default. */
    @JvmStatic
    fun isAutoLogEnabled(): Boolean =
        SdkCore.getApplicationContext().getSharedPreferences("sdk_settings", Context.MODE_PRIVATE)
            .getBoolean("auto_log_enabled", true)
}
