/*
 * Turns values from the settings screen's observed streams into UI actions, and _value picks the
 * branch. Branch 0 hands loaded items to the list adapter and rebuilds the settings view model's
 * state from the session email, the draft's notifications and those items. Branch 1 maps each
 * one-off effect to a bottom sheet, navigation, snackbar or tracking call. Email and password
 * changes first show an authentication sheet carrying a request code. Branch 3 receives that
 * sheet's answer, dismisses it and opens the email or password sheet with the checked password.
 * Any other _value passes the value to the settings view model.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SettingsFragment
import com.ralletix.ui.screen.ConfirmEmailBottomSheet
import com.ralletix.ui.screen.EmailBottomSheet
import com.ralletix.ui.screen.NameBottomSheet
import com.ralletix.ui.screen.AuthenticationBottomSheet
import com.ralletix.ui.screen.PasswordBottomSheet
import com.ralletix.ui.screen.SheetResponse
import com.ralletix.ui.screen.KEY_AUTHENTICATED
import com.ralletix.ui.screen.KEY_PASSWORD
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

// _value selects which of the fragment's event streams this observer handles.
internal class SettingsEventHandler(val fragment: SettingsFragment, val _value: Int) :
    StateObserver2 {
    /**
     * Each branch casts value to the type its stream emits, so a value of any other type throws
     * ClassCastException.
     */
    override fun accept(value: Any?) {
        when (_value) {
            0 -> {
                val event = value as AlertsSource
                // Only a successful item load changes anything here; every other event on this
                // stream is ignored.
                if (event is ItemsSuccess) {
                    fragment.adapter.submitList(event.items, null)
                    // The settings actions read the account's email and alerts from the list's state.
                    val draft = fragment.settingsListViewModel.state as? SettingsDraft
                    // The email is null when there is no session or user. The cast throws if
                    // sessionStore is not a SessionStore.
                    val session = (fragment.settingsViewModel.sessionStore as SessionStore).session
                    // draft is null when the list state is not a SettingsDraft, and then
                    // notifications are passed as null.
                    fragment.settingsViewModel.state = SettingsState(session?.user?.email, draft?.notifications, event.items)
                }
            }
            1 -> {
                when (val event = value as AlertsSource) {
                    is ConfirmEmailRequested -> {
                        val sheet = ConfirmEmailBottomSheet()
                        // Each sheet is shown under its own tag string. Branch 3 later looks up
                        // the authentication sheet by its tag, so that tag must not change.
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
                    is OpenMapOptionsEffect -> MapOptionsBottomSheet().show(fragment, "MapOptionsBottomSheet")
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
                        val bottomSheet = com.ralletix.ui.screen.ProfilePhotoBottomSheet()
                        bottomSheet.show(fragment, "ProfilePhotoBottomSheet")
                    }
                    is ItemsSuccess -> Unit
                    is SnackbarRequested -> {
                        // binding!! throws if the fragment's view binding has already been
                        // cleared.
                        val root = fragment.binding!!.root
                        SnackbarHelper.showSnackbar(root, event.message)
                    }
                    is EventHolder -> {
                        // The event is tracked before the screen refreshes its data.
                        fragment.appViewModel.helper.track(event.event)
                        fragment.refresh()
                    }
                    is DismissRequested -> Unit
                    is NameRequested -> NameBottomSheet().show(fragment, "NameBottomSheet")
                    // Email and password changes ask for the current password first (stream 3 opens the sheet).
                    is OpenChangeEmailEffect -> authenticate(EMAIL_REQUEST)
                    is OpenChangePasswordEffect -> authenticate(PASSWORD_REQUEST)
                    is ArgsHolder9 -> {
                        val bottomSheet = com.ralletix.ui.screen.InfoBottomSheet()
                        bottomSheet.setArgs(event.args, null)
                        bottomSheet.show(fragment, "InfoBottomSheet")
                    }
                }
            }
            3 -> {
                // The current password was checked: the email or password sheet opens with it.
                val response = value as SheetResponse
                (fragment.childFragmentManager.findFragmentByTag("AuthenticationBottomSheet") as? DialogFragment)?.dismiss()
                // A failed check stops here, so no email or password sheet opens.
                if (!response.data.getBoolean(KEY_AUTHENTICATED)) return
                // The password is read before the clear below, which would remove it.
                val password = response.data.getString(KEY_PASSWORD)
                // Answered once: the live data gives the last answer again to a new view of this screen.
                response.data.clear()
                // Only EMAIL_REQUEST selects the email sheet. PASSWORD_REQUEST, or any other code,
                // opens the password sheet.
                val email = response.requestCode == EMAIL_REQUEST
                val sheet = if (email) EmailBottomSheet() else PasswordBottomSheet()
                sheet.arguments = bundleOf(KEY_PASSWORD to password)
                sheet.show(fragment, if (email) "EmailBottomSheet" else "PasswordBottomSheet")
            }
            else -> {
                // Values from stream 2, or from any number not handled above, are forwarded
                // unchanged.
                fragment.settingsViewModel.onEvent(value)
            }
        }
    }

    /**
     * Puts requestCode into the sheet's arguments under "requestCode". Branch 3 reads the answer's
     * requestCode to choose between the email and password sheets.
     */
    private fun authenticate(requestCode: Int) {
        val sheet = AuthenticationBottomSheet()
        sheet.arguments = bundleOf("requestCode" to requestCode)
        // Branch 3 finds this sheet by the tag "AuthenticationBottomSheet" in childFragmentManager
        // in order to dismiss it, so the two strings must stay the same.
        sheet.show(fragment, "AuthenticationBottomSheet")
    }

    private companion object {
        /**
         * The two request codes only need to differ. Of the two, only EMAIL_REQUEST is ever
         * compared.
         */
        const val EMAIL_REQUEST = 1
        const val PASSWORD_REQUEST = 2
    }
}
