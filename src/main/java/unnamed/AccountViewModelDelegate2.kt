package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** The account details screen's logic held by its view model, run in the view model's scope. */
class AccountViewModelDelegate2(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val accountDao: AccountDao,
    val builder: AddressBuilder,
    val emailValidator: AuthErrorMapper,
) : BaseHandler(MutableLiveData<Any?>(), null, null, scope)
