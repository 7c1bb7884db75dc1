/*
 * Android view model that hands its coroutine scope, saved state handle and builder to a
 * SheetHandler delegate, which shares the view model's scope.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class SavedStateBuilderViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: SavedStateBuilder,
): AndroidViewModel(app) {

    val delegate = SheetHandler(
        this.viewModelScope,
        savedStateHandle,
        builder
    )
}
