package params

import android.os.Bundle

object ParamFactory {

    /** Parameters holding [key] under "key". */
    @JvmStatic
    fun create(key: String): Bundle = Bundle().apply { putString("key", key) }
}
