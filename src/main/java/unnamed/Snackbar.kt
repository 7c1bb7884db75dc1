package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ralletix.model.business.ErrorTranslator

/** A long snackbar with [message] on the fragment's view, or null when it has none. */
fun Fragment.snackbar(message: String): Snackbar? = view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG) }

/** Shows a long snackbar with [message] on this view. */
fun View.snackbar(message: String): Snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply { show() }

/**
 * A long snackbar on [view] with the message [throwable] translates to, and the action
 * [customAction] gives (its label and what it does), if any.
 */
fun ErrorTranslator.snackbar(
    throwable: Throwable?,
    view: View,
    customAction: (() -> Pair<String, () -> Unit>)? = null,
): Snackbar? {
    val info = translate(throwable ?: Exception())
    val snackbar = Snackbar.make(view, info.message, Snackbar.LENGTH_LONG)
    customAction?.invoke()?.let { (label, action) -> snackbar.setAction(label) { action() } }
    return snackbar
}
