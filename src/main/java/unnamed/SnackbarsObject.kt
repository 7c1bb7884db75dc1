package unnamed

import android.view.View

/** Shows short messages in the app's snackbar. */
object Snackbars {
    @JvmStatic
    fun show(view: View, message: String) {
        view.showSnackbar(message)
    }
}
