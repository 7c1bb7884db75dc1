package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Runs [onNavigateUp] when the user goes back from this fragment's view; when it answers that it
 * did not go up (the fragment starts its graph), the default back handling follows.
 */
fun Fragment.observeNavigation(onNavigateUp: () -> Boolean) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        if (!onNavigateUp()) {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
