/*
 * Android view model that owns an EditorViewModel built on its own viewModelScope and saved state,
 * and forwards each event to it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class EventViewModel2 constructor(
    val imageLoader: ImageLoader,
    savedStateHandle: SavedStateHandle,
    app: Application,
    dependencies: SearchListRepository
) : AndroidViewModel(app) {

    val delegate: EditorViewModel
    
    init {
        // Because the delegate runs on viewModelScope, its coroutines are cancelled when this view
        // model is cleared.
        delegate = EditorViewModel(this.viewModelScope, savedStateHandle, dependencies)
    }

    fun sendEvent(event: Any) {
        delegate.onEvent(event)
    }
}
