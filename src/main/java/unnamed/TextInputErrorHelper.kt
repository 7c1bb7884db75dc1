package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

object TextInputErrorHelper {
    /** Shows [message] in a snackbar at the bottom of [view]. */
    @JvmStatic
    fun showError(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
