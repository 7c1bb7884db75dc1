package unnamed

import android.view.View
import androidx.fragment.app.Fragment

private val itemClickHandlers = java.util.WeakHashMap<MultiTypeAdapter3, (Any?) -> Unit>()

val MultiTypeAdapter3.itemClickHandler: ((Any?) -> Unit)? get() = itemClickHandlers[this]

fun MultiTypeAdapter3.setUserClickListeners(fragment: Fragment, clickListener: View.OnClickListener, onItemClick: (Any?) -> Unit) {
    setup(fragment.requireContext(), clickListener)
    itemClickHandlers[this] = onItemClick
}

/** The advert details rows (MultiTypeAdapter2's details kind): a row's views click through [clickListener], its compose items through [onItemClick]. */
fun MultiTypeAdapter2.setUserClickListeners(fragment: Fragment, clickListener: View.OnClickListener, onItemClick: (Any?) -> Unit) {
    context = fragment.requireContext()
    this.clickListener = clickListener
    secondary = onItemClick
}
