/*
 * Wraps a FormViewModel, passing it the saved state, session, form builder, DAOs and error mapper,
 * plus a scope that ViewModelScopes gives for this view model.
 */
package unnamed

import com.ralletix.model.data.dao.CredentialsDao
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class AccountSetupViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager2,
    builder: FormBuilder,
    accountDao: AccountDao,
    credentialsDao: CredentialsDao,
    passwordValidator: AuthErrorMapper
) : AndroidViewModel(app) {

    /**
     * Built once during construction and exposed read-only.
     */
    val model: FormViewModel = FormViewModel(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        builder,
        accountDao,
        credentialsDao,
        passwordValidator
    )
}
