/*
 * Focus listener that forwards every focus change, with the view and the focus flag, to the same
 * callback. It does this for every kind value, including values not listed.
 */
package unnamed

import android.view.View

class FocusChangeListener(val onFocusChanged: (View, Boolean) -> Unit, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> onFocusChanged(view, hasFocus)
            1 -> onFocusChanged(view, hasFocus)
            2 -> onFocusChanged(view, hasFocus)
            else -> onFocusChanged(view, hasFocus)
        }
    }
}
