package sdk

import android.content.Context

object SdkCore {

    @Volatile
    private var context: Context? = null

    /** The application context; [initialize] must have run. */
    @JvmStatic
    fun getApplicationContext(): Context = context!!

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
