package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of a layout whose root holds one content view; the kind tells which layout it was. */
class PaymentsWalletOptions2(private val rootView: View, val kind: Int, val content: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
