/*
 * Android view model that builds one AccountViewModelDelegate2 at construction from
 * viewModelScope, saved state, accountDao, builder and emailValidator. The delegate is reached
 * through presenter, and coroutines launched in that scope end when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as BaseAndroidViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

class AccountViewModel6(
    savedStateHandle: SavedStateStore,
    app: Application,
    accountDao: AccountDao,
    builder: AddressBuilder,
    emailValidator: AuthErrorMapper
) : BaseAndroidViewModel(app) {

    val presenter: AccountViewModelDelegate2 = AccountViewModelDelegate2(
        this.viewModelScope,
        savedStateHandle,
        accountDao,
        builder,
        emailValidator
    )
}
