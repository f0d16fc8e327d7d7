package binding

import android.view.View

/** A window's content: its root view. */
interface RootBinding {
    val root: View
}
