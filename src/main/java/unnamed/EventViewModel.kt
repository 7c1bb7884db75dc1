/*
 * Wraps an address view model delegate in an Android ViewModel. The delegate runs in
 * viewModelScope, so its work is cancelled when this ViewModel is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class EventViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    dependencies: Combiner,
) : ViewModel() {

    val delegate = AddressViewModel2(
        scope = this.viewModelScope,
        savedStateHandle = savedStateHandle,
        dependencies = dependencies,
    )
}
