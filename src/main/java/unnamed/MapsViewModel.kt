/*
 * Exposes one MapsController, built from the saved state and the given Coordinator, that runs in
 * viewModelScope, so its work is cancelled when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class MapsViewModel(savedStateHandle: SavedStateHandle, app: Application, mapsBuilder: Coordinator) :
    AndroidViewModel(app) {
    val mapsState: MapsController = MapsController(this.viewModelScope, savedStateHandle, mapsBuilder)
}
