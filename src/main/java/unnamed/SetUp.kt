package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** The list inflates its rows in [fragment]'s context; row taps go to [onItemClick] with the tapped row's item. */
fun MultiTypeListAdapter.setUp(fragment: Fragment, onItemClick: (Any?) -> Unit) {
    context = fragment.requireContext()
    clickListener = View.OnClickListener { view -> onItemClick(getItemForView(view)) }
}
