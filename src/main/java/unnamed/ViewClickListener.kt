/*
 * Click handler for a ConfirmEmailBottomSheet whose action is picked by kind. Kind 0 marks the
 * sheet selected and starts an ActionsTask on the account view model's actions, and any other kind
 * dismisses the sheet.
 */
package unnamed

import android.view.View

class ViewClickListener(@JvmField val fragment: ConfirmEmailBottomSheet, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.setSelected(true)
                val actions = (fragment.viewModelLazy.value as AccountViewModel4).actions
                LayoutFactory.start(actions, null, ActionsTask(actions, null, 1), TaskCallback(0), 1)
            }
            else -> {
                fragment.dismissSheet()
            }
        }
    }
}
