package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Back presses go to [onBackPressed] while the fragment's view is alive. */
fun Fragment.setupBackPress(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}
