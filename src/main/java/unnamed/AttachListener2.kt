package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Installs [view]'s disposal on its view tree lifecycle at the first attach and keeps the
 * disposer in [disposer]; [kind] is kept from the caller.
 */
class AttachListener2(val view: AbstractComposeView, val disposer: ValueHolder, val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        val owner = view.findViewTreeLifecycleOwner()
        checkNotNull(owner) { "View tree for $view has no ViewTreeLifecycleOwner" }
        disposer.value = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
