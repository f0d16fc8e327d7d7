/*
 * Base for the overlay windows. It holds the WindowManager taken from the service and one
 * LayoutParams instance that subclasses configure. It adds, updates or removes the binding's root
 * view, using the view's window token to tell whether it is attached.
 */
package bubble

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import binding.RootBinding
import dev.moaz.dash_bubble.src.BubbleService
import util.ErrorFormat

abstract class BubbleWindow(
    service: BubbleService,
    @JvmField
    val binding: RootBinding?) {

    @JvmField
    var windowManager: WindowManager? = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @JvmField
    var layoutParams: WindowManager.LayoutParams?

    @JvmField
    var defaultWidth: Int

    @JvmField
    var defaultHeight: Int

    init {
        val params = WindowManager.LayoutParams()
        layoutParams = params
        // Captured from fresh LayoutParams, whose width and height default to MATCH_PARENT (-1);
        // setupLayoutParams does not update these fields.
        defaultWidth = params.width
        defaultHeight = params.height
    }

    open fun removeView() {
        try {
            val root = binding!!.root

            // A null window token means the root is not attached, so there is nothing to remove.
            if (root.windowToken == null) return

            windowManager!!.removeView(root)
        } catch (e: Exception) {
            Log.e(TAG, ErrorFormat.describe(e))
        }
    }

    open fun addView() {
        try {
            val root = binding!!.root

            // Adding only while detached keeps the same view from being added twice; errors are
            // logged, not thrown.
            if (root.windowToken == null) {
                windowManager!!.addView(root, layoutParams)
            }
        } catch (e: Exception) {
            Log.e(TAG, ErrorFormat.describe(e))
        }
    }

    fun updateView() {
        val root = binding!!.root

        // Does nothing while detached; unlike add and remove, failures here are not caught.
        if (root.windowToken == null) return

        windowManager!!.updateViewLayout(root, layoutParams)
    }

    open fun setupLayoutParams() {

        layoutParams!!.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.LEFT
            format = PixelFormat.TRANSLUCENT

            // Replaces any earlier flags; not focusable, so key input goes to whatever is behind
            // the overlay.
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

            // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older versions use
            // TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
    }

    companion object {
        private const val TAG = "<>"
    }
}
