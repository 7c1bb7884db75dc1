package unnamed

import androidx.fragment.app.Fragment

/** True while the fragment has a view; listeners that outlive the view check it first. */
fun Fragment.isViewAttached(): Boolean = view != null
