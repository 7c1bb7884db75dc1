/*
 * Android view model whose only content is a SheetHandler built on its viewModelScope, saved state
 * handle and builder. The scope is cancelled when the view model is cleared, so work started in it
 * stops then.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class SavedStateViewModel2(app: Application, savedStateHandle: SavedStateHandle, builder: AdvertFormViewModel) :
    AndroidViewModel(app) {

    @JvmField
    val delegate = SheetHandler(
        this.viewModelScope,
        savedStateHandle,
        builder
    )


}
