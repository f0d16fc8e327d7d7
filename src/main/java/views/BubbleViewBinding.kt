package views

import android.view.View
import binding.RootBinding

/** Binding of the inflated bubble layout. */
class BubbleViewBinding(@JvmField val rootView: View) : RootBinding {
    override val root: View
        get() = rootView
}
