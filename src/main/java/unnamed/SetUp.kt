package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Row taps of the account list go to [onItemClick] with the tapped row's item. */
fun MultiTypeListAdapter.setUp(fragment: Fragment, onItemClick: (Any?) -> Unit) {
    clickListener = View.OnClickListener { view -> onItemClick(getItemForView(view)) }
}
