package location

import com.google.android.gms.common.api.Status

/** A settings check's [Status] and [SettingsFlags] (type 13). */
class SettingsResult(val status: Status?, val flags: SettingsFlags?)
