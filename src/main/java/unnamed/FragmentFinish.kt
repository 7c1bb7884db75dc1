package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Closes this screen: back to the previous destination, or the whole activity when there is none. */
fun Fragment.finish() {
    val popped = try {
        findNavController().popBackStack()
    } catch (e: IllegalStateException) {
        false
    }
    if (!popped) activity?.finish()
}
