/*
 * Android view model that only holds a DraftViewModel delegate built on viewModelScope, so the
 * delegate's coroutines are cancelled when this view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class MyAdvertsViewModel(
    savedStateHandle: SavedStateHandle,
    builder: AdvertFormViewModel,
    myAdvertsDao: AdvertDetails,
    accountDao: AccountDao,
    app: Application,
) : AndroidViewModel(app) {
    val delegate = DraftViewModel(this.viewModelScope, savedStateHandle, builder, myAdvertsDao, accountDao)
}
