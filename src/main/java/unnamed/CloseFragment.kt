package unnamed

import androidx.fragment.app.Fragment

/** Closes the screen the way the back button does: the host pops it, or finishes when it is the last. */
fun Fragment.close() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
