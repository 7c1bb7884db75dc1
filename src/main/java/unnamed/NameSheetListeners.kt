package unnamed

import androidx.lifecycle.Observer
import com.ralletix.ui.screen.NameBottomSheet

/** Passes the name sheet's edits to its view model's name manager. */
class NameItemListener(private val sheet: NameBottomSheet) {
    val firstName: String get() = sheet.viewModel.nameManager.firstName
    val lastName: String get() = sheet.viewModel.nameManager.lastName

    fun firstNameChanged(value: String) = sheet.viewModel.nameManager.firstNameChanged(value)

    fun lastNameChanged(value: String) = sheet.viewModel.nameManager.lastNameChanged(value)
}

/** The name was saved: the sheet closes. */
class NameObserver(private val sheet: NameBottomSheet) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        sheet.setLoading(false)
        sheet.dismiss()
    }
}

/** Saving failed: the sheet stays open and tells why. */
class NameErrorObserver(private val sheet: NameBottomSheet) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        sheet.setLoading(false)
        sheet.view?.let { sheet.errorTranslator?.snackbar(value, it)?.show() }
    }
}
