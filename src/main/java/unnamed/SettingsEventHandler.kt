package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SettingsFragment
import com.ralletix.ui.screen.ConfirmEmailBottomSheet
import com.ralletix.ui.screen.EmailBottomSheet
import com.ralletix.ui.screen.NameBottomSheet

// _value selects which of the fragment's event streams this observer handles.
internal class SettingsEventHandler(val fragment: SettingsFragment, val _value: Int) :
    StateObserver2 {
    /**
     * The value is cast without a check, so an event of the wrong type for this stream throws
     * ClassCastException. Streams 0 and 1 carry AlertsSource; every other _value carries
     * SettingsAction.
     */
    override fun accept(value: Any?) {
        when (_value) {
            0 -> {
                val event = value as AlertsSource
                // Stream 0 only updates the list; every other event on it is ignored.
                if (event is ItemsSuccess) {
                    fragment.adapter.submitList(event.items, null)
                }
            }
            1 -> {
                // Each branch opens at most one sheet or runs one action, and each sheet type is
                // shown under its own tag string.
                when (val event = value as AlertsSource) {
                    is ConfirmEmailRequested -> {
                        val sheet = ConfirmEmailBottomSheet()
                        sheet.show(fragment, "ConfirmEmailBottomSheet")
                    }
                    is PasswordRequested -> {
                        val bottomSheet = ChangePasswordFragment()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "PasswordBottomSheet")
                    }
                    is PricingFormatRequested -> {
                        BudgetRentFragment().show(fragment, "PricingFormatBottomSheet")
                    }
                    is InterestsNavigation -> {
                        fragment.navigate(R.id.interestsFragment, null)
                    }
                    is CompanyNameRequested -> {
                        val bottomSheet = CompanyNameBottomSheet()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "CompanyNameBottomSheet")
                    }
                    is BiometricsRequested -> {
                        val biometricAuthFragment = BiometricAuthFragment()
                        biometricAuthFragment.show(fragment, "BiometricsBottomSheet")
                    }
                    is SearchStatusRequested -> {
                        ConfirmListFragment().show(fragment, "SearchStatusBottomSheet")
                    }
                    is ArgsHolder8 -> {
                        val bottomSheet = EmailBottomSheet()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "EmailBottomSheet")
                    }
                    is AlertRequested -> {
                        val bottomSheet = com.ralletix.ui.screen.AlertBottomSheet()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "AlertBottomSheet")
                    }
                    is EditSettingsRequested -> {
                        val bottomSheet = ComposeDialogFragment()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "EditSettingsBottomSheetTag")
                    }
                    is ProfilePhotoRequested -> {
                        val bottomSheet = ViewModelHolder()
                        bottomSheet.show(fragment, "ProfilePhotoBottomSheet")
                    }
                    is ItemsSuccess -> Unit
                    is SnackbarRequested -> {
                        // fragment.binding must be non-null here; the !! throws otherwise.
                        val root = fragment.binding!!.root
                        SnackbarHelper.showSnackbar(root, event.message)
                    }
                    is EventHolder -> {
                        // The event is tracked before the fragment reloads.
                        fragment.appViewModel.helper.track(event.event)
                        fragment.refresh()
                    }
                    is DismissRequested -> Unit
                    is NameRequested -> NameBottomSheet().show(fragment, "NameBottomSheet")
                    is ArgsHolder9 -> {
                        val bottomSheet = com.ralletix.ui.screen.InfoBottomSheet()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "InfoBottomSheet")
                    }
                }
            }
            else -> {
                // Any _value other than 0 or 1 passes the action straight to the settings view
                // model.
                val event = value as SettingsScreenAction
                fragment.settingsViewModel.onEvent(event)
            }
        }
    }
}
