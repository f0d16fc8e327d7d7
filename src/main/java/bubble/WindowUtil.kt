package bubble

import android.content.res.Resources

/** Screen size in px, from the display metrics. */
object WindowUtil {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
