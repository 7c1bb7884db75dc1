package unnamed

import androidx.lifecycle.viewModelScope
import com.ralletix.viewmodel.LoginViewModel

private const val PRESENTER_KEY = "unnamed.LoginViewModelPresenter"

/** Keeps the reset-password logic for as long as the login view model lives. */
private class PresenterHolder(val presenter: ResetPasswordViewModel) : AutoCloseable {
    override fun close() = Unit
}

/** The reset-password logic of the login screens, made once per login view model. */
val LoginViewModel.presenter: ResetPasswordViewModel
    get() = getCloseable<PresenterHolder>(PRESENTER_KEY)?.presenter
        ?: PresenterHolder(ResetPasswordViewModel(viewModelScope, loginHelper, getApplication())).also { addCloseable(PRESENTER_KEY, it) }.presenter
