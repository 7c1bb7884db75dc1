/*
 * Holds a MessagesController built from the injected saved state, DAOs, session manager and
 * builder. The controller is tied to viewModelScope, so its coroutines are cancelled when this
 * ViewModel is cleared. imageLoader is only exposed as a property and is not passed to the
 * controller.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

class MessagesViewModel(val imageLoader: DrawableImageLoader, application: Application, savedStateHandle: SavedStateStore, messageDao: MessageDao, advertsDao: AdvertsDao, sessionManager: SessionManager2, builder: AdvertItemsBuilder) :
    AndroidViewModel(application) {

    val repository = MessagesController(
    this.viewModelScope,
    savedStateHandle,
    messageDao,
    advertsDao,
    sessionManager,
    builder
    )

}
