package unnamed

import android.view.View

object SnackbarHelper {
    fun showSnackbar(
        view: View,
        message: CharSequence,
        actionText: CharSequence? = null,
        actionListener: View.OnClickListener? = null,
        indefinite: Boolean = false,
    ) = SavedSearchKind.showSnackbar(view, message, actionText, actionListener, indefinite)

    fun show(view: View, message: CharSequence) = showSnackbar(view, message)
}
