package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The state of ReviewViewModel's screen; its work runs in [scope] and its restorable state lives
 * in [savedStateHandle].
 */
class FilterViewModel3(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager2,
    val builder: PropertyOfferedAdvertBuilder,
    val reviewsDao: LocalDataLoader,
    val eventsDao: AppPreferences,
    val featureManager: AppPreferences,
)
