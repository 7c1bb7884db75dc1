/*
 * Requests a fresh insets pass whenever a view attaches to a window; for any value other than 0 it
 * also removes itself first, so it acts only once.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

class AttachListener(private val value: Int): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (value) {
            0 -> ViewCompat.requestApplyInsets(view)
            else -> {
                detachView(view)
                ViewCompat.requestApplyInsets(view)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit

    private fun detachView(view: View) = view.removeOnAttachStateChangeListener(this)
}
