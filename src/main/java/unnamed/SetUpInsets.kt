package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Pads the fragment's root view by the system bars. */
fun Fragment.setUpInsets(view: View) = view.applyWindowInsets()
