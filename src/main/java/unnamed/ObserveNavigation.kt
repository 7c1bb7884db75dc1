package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Runs [onNavigateUp] when the user goes back from this fragment's view. */
fun Fragment.observeNavigation(onNavigateUp: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onNavigateUp() }
}
