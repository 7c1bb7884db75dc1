/*
 * Holds a DraftViewModel bound to viewModelScope, so its coroutines are cancelled when this view
 * model is cleared; the other dependencies are passed straight through.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class AccountViewModel2(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AddressBuilder,
    sessionManager: SessionManager2,
    accountDao: AccountDao
): AndroidViewModel(app) {
    val accountState = DraftViewModel(viewModelScope, savedStateHandle, builder, sessionManager, accountDao)
}
