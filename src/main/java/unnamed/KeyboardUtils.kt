package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Opens and closes the soft keyboard for a field. */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(view: View) = view.requestFocusWithKeyboard()

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of [view], or of the activity's focused view when it is null, and clears that view's focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        val target = view ?: activity.currentFocus ?: return
        hideKeyboard(target)
        target.clearFocus()
    }
}
