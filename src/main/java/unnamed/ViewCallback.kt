package unnamed

import android.view.View

/** Removes [listener] from [view]; [kind] is kept from the caller. */
class ViewCallback(val view: View, val kind: Int, val listener: View.OnAttachStateChangeListener) : () -> Unit {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(listener)
    }
}
