package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the keyboard for [view], or for the focused view of the activity when [view] is null. */
fun Fragment.hideKeyboard(view: View?) {
    val target = view ?: activity?.currentFocus ?: return
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(target.windowToken, 0)
    target.clearFocus()
}
