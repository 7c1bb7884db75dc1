/*
 * Event consumer for the alert settings screen, where kind picks one of three roles. Kind 0 clears
 * loading and hands loaded alerts to the adapter. Kind 1 clears loading and reacts to settings
 * events. It opens the frequency options, sends navigate-up or saved alerts to the shared activity
 * view model and dismisses, shows error snackbars, or opens a notification permission sheet. Any
 * other kind saves the options chosen in a selection sheet.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ralletix.spareroomuk.R
import kotlin.NoWhenBranchMatchedException

class ResultObserver2 constructor(val owner: AlertSettingsFragment, val kind: Int) : EventConsumer2 {
    override fun accept(obj: Any) {
        when (this.kind) {
            0 -> {
                val alertFetchEvent: SavedStateBase = obj as SavedStateBase
                val fragment: AlertSettingsFragment = this.owner
                // Loading is cleared for every fetch event, even one that carries no alerts.
                fragment.setLoading(false)
                if (alertFetchEvent is AlertsLoaded) {
                    fragment.adapter.submitList(alertFetchEvent.alerts, null)
                }
            }
            1 -> {
                val alertSettingsEvent: SavedStateBase = obj as SavedStateBase
                val fragment: AlertSettingsFragment = this.owner
                fragment.setLoading(false)
                if (alertSettingsEvent is FrequencyPickerOpened) {
                    // FrequencyPickerOpened passes FrequencyImmediate and PushFrequency passes
                    // FrequencyDigest to the same showFrequencyOptions call.
                    fragment.showFrequencyOptions(alertSettingsEvent.alert, FrequencyImmediate)
                } else if (alertSettingsEvent is PushFrequency) {
                    fragment.showFrequencyOptions(alertSettingsEvent.alert, FrequencyDigest)
                } else {
                    val sharedViewModel = fragment.sharedViewModel
                    // NavigateUpRequested and SavedAlertsState each send one event through the
                    // shared activity view model and then dismiss this fragment.
                    if (alertSettingsEvent is NavigateUpRequested) {
                        (sharedViewModel.value as AlertsActivityViewModel).send(NavigateUpEvent)
                        fragment.dismiss()
                    } else if (alertSettingsEvent is SavedAlertsState) {
                        (sharedViewModel.value as AlertsActivityViewModel).send(AlertsHolder(alertSettingsEvent.alerts))
                        fragment.dismiss()
                    } else if (alertSettingsEvent is AlertsFailure) {
                        val errorTranslator: ErrorTranslator = fragment.errorTranslator
                        // The error is turned into an error state, with the
                        // failed_to_update_alerts string passed as its message. Only that state's
                        // message is shown, in a snackbar on the coordinator.
                        val translate = errorTranslator.toErrorState(alertSettingsEvent.error, message = fragment.getString(R.string.failed_to_update_alerts))
                        val binding = fragment.binding
                        val coordinatorLayout: CoordinatorLayout = (binding!! as CardBinding).coordinator
                        HasCustomTokenParameters.showSnackbar(coordinatorLayout, translate.message)
                    } else {
                        // An event that matches none of the checks is ignored.
                        if (alertSettingsEvent is PermissionRequested) {
                            val permissionWrapper: PermissionWrapper = PermissionWrapper(NotificationPermission)
                            val composeDialogFragment: ComposeDialogFragment = ComposeDialogFragment()
                            composeDialogFragment.setArgs(permissionWrapper, null)
                            composeDialogFragment.show(fragment, "PermissionsBottomSheet")
                        }
                    }
                }
            }
            else -> {
                val listingAction: ListingAction = obj as ListingAction
                val fragment: AlertSettingsFragment = this.owner
                if (listingAction is SingleOptionSelected) {
                    // A null category skips the save.
                    val category: OptionCategory? = listingAction.category as OptionCategory?
                    if (category != null) {
                        // A single choice is wrapped in a list, so both selection actions reach
                        // saveSelectedOptions in the same shape.
                        fragment.saveSelectedOptions(category, CollectionUtils3.listOf(listingAction.options))
                    }
                } else {
                    // Only the two selection actions are expected; anything else throws
                    // NoWhenBranchMatchedException.
                    if (listingAction !is MultipleOptionsSelected) {
                        throw NoWhenBranchMatchedException()
                    }
                    val category2: OptionCategory? = listingAction.category as OptionCategory?
                    if (category2 != null) {
                        fragment.saveSelectedOptions(category2, listingAction.options)
                    }
                }
            }
        }
    }
}
