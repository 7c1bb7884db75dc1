package unnamed

import android.view.View

/**
 * Shows [message] in the app's snackbar anchored to this view; the action is set only when both
 * [action] and [listener] are given.
 */
fun View.showSnackbar(
    message: CharSequence,
    action: CharSequence? = null,
    listener: View.OnClickListener? = null,
    indefinite: Boolean = false,
) {
    SavedSearchKind.showSnackbar(this, message, action, listener, indefinite)
}

fun View.showMessage(text: String, actionLabel: String? = null, action: (() -> Unit)? = null) {
    showSnackbar(text, actionLabel, action?.let { View.OnClickListener { _ -> it() } })
}
