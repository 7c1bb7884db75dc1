/*
 * Handles clicks on the alert settings screen, with the behaviour fixed by the type code given at
 * construction. Type 0 shows loading and launches alerts-store action 2. Type 1 dismisses the
 * sheet. Any other type finds the list item behind the clicked view and launches a store action
 * whose code depends on the class of the item's id.
 */
package unnamed

import android.view.View
import unnamed.BaseBottomSheetFragment as BottomSheetBase

class AlertClickListener(val owner: AlertSettingsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = owner
                // Loading is switched on before the task starts. This listener never turns it off.
                fragment.setLoading(true)
                val store = fragment.settingsViewModel.alertsStore
                store.javaClass
                BaseViewModel2.launchTask(store, null, AlertSettingsAction(store, null, 2), FailureHandler(22), 1)
            }
            1 -> {
                // The cast throws ClassCastException if the owner is not a BottomSheetBase.
                val fragment: BottomSheetBase = owner as BottomSheetBase
                fragment.dismissSheet()
            }
            else -> {
                val fragment = owner
                // A null view throws here. Only this branch needs the view, because it looks up
                // the item from it.
                val clickedView = view!!
                // Reading the lateinit adapter fails fast when it has not been set up yet
                fragment.adapter
                // If there is no item, or its id is none of the four classes below, the click does
                // nothing.
                val item = ListAdapter.findItemForView(clickedView) as AlertItem?
                val itemId: ItemId? = item?.itemId as ItemId?
                if (itemId is ToggleAlertsId) {
                    val store = fragment.settingsViewModel.alertsStore
                    store.javaClass
                    BaseViewModel2.launchTask(store, null, AlertSettingsAction(store, null, 3), FailureHandler(21), 1)
                }
                else if (itemId is ClearAlertsId) {
                    val store = fragment.settingsViewModel.alertsStore
                    store.javaClass
                    BaseViewModel2.launchTask(store, null, AlertSettingsAction(store, null, 0), FailureHandler(15), 1)
                }
                else if (itemId is PauseAlertsId) {
                    val store = fragment.settingsViewModel.alertsStore
                    store.javaClass
                    BaseViewModel2.launchTask(store, null, AlertSettingsAction(store, null, 4), FailureHandler(19), 1)
                }
                else if (itemId is ResumeAlertsId) {
                    val store = fragment.settingsViewModel.alertsStore
                    store.javaClass
                    BaseViewModel2.launchTask(store, null, AlertSettingsAction(store, null, 1), FailureHandler(16), 1)
                }
            }
        }
    }
}
