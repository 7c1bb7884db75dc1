package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the focused view, or from the activity's content when nothing has focus. */
fun Activity.hideKeyboard() {
    val target = currentFocus ?: findViewById<View>(android.R.id.content)?.rootView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(target.windowToken, 0)
}
