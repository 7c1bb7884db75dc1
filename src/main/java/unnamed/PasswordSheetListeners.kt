package unnamed

import androidx.lifecycle.Observer
import com.ralletix.ui.screen.PasswordBottomSheet

/** Passes the password sheet's edits to its view model's password manager. */
class PasswordItemListener(private val sheet: PasswordBottomSheet) {
    fun passwordChanged(value: String) = sheet.viewModel.passwordManager.passwordChanged(value)

    fun passwordConfirmationChanged(value: String) =
        sheet.viewModel.passwordManager.passwordConfirmationChanged(value)
}

/** The password was changed: the sheet closes. */
class PasswordObserver(private val sheet: PasswordBottomSheet) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        sheet.setLoading(false)
        sheet.dismiss()
    }
}

/** Changing failed: the sheet stays open and tells why. */
class PasswordErrorObserver(private val sheet: PasswordBottomSheet) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        sheet.setLoading(false)
        sheet.view?.let { sheet.errorTranslator?.snackbar(value, it)?.show() }
    }
}
