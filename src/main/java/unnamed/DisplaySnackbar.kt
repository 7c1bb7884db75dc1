package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a snackbar anchored to this view. */
fun View.displaySnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
