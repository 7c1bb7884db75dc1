/*
 * Handles a click on a selection dialog. Mode 0 passes the dialog's current selected id to each
 * callback, and any other mode passes the clicked view to each click listener. In both cases the
 * dialog is then dismissed.
 */
package unnamed

import android.view.View

class ClickDispatcher(private val host: SelectionDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val dialog = host
                dialog.callbacks.forEach { it.action(dialog.currentState().selectedId) }
                dialog.dismiss(false, false)
            }
            else -> {
                val dialog = host
                dialog.clickListeners.forEach { it.onClick(v) }
                dialog.dismiss(false, false)
            }
        }
    }
}
