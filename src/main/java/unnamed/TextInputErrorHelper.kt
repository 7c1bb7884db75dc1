package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

object TextInputErrorHelper {
    /** Shows [message] on a text field itself (and focuses it), or in a snackbar at the bottom of any other [view]. */
    @JvmStatic
    fun showError(view: View, message: String?) {
        if (view is TextView) {
            view.error = message
            view.requestFocus()
        } else {
            showMessage(view, message)
        }
    }

    @JvmStatic
    fun show(view: View, message: String?) = showMessage(view, message)

    /** Shows [message] in a snackbar at the bottom of [view]. */
    @JvmStatic
    fun showMessage(view: View, message: String?) {
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}
