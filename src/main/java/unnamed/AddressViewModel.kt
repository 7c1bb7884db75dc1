/*
 * Android view model that builds an AddressSheetHandler tied to its own viewModelScope and exposes
 * it as repository.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class AddressViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AddressBuilder,
    addressDao: AddressDao
) : AndroidViewModel(app) {
    val repository = AddressSheetHandler(
        this.viewModelScope,
        savedStateHandle,
        builder,
        addressDao
    )
}
