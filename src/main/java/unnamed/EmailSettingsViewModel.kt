/*
 * Android view model that owns one ScreenViewModel3, built from its injected saved state, session
 * manager, email builder, account DAO and error mapper.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

class EmailSettingsViewModel(
    app: Application,
    savedStateHandle: SavedStateStore,
    sessionManager: SessionManager2,
    emailBuilder: EmailBuilder,
    accountDao: AccountDao,
    emailValidator: AuthErrorMapper
) : AndroidViewModel(app) {

    /**
     * Built with this view model's viewModelScope, so its coroutines are cancelled when this view
     * model is cleared.
     */
    val viewModel: ScreenViewModel3 = ScreenViewModel3(
        this.viewModelScope,
        savedStateHandle,
        sessionManager,
        emailBuilder,
        accountDao,
        emailValidator
    )


}
