package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds what the messages screen works with, for the lifetime of its view model. */
class MessagesController(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val messageDao: MessageDao,
    val advertsDao: AdvertsDao,
    val sessionManager: SessionManager2,
    val builder: AdvertItemsBuilder,
)
