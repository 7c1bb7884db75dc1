package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds the photo caption being edited; its work runs in [scope] and its draft is kept in [savedStateHandle]. */
class CaptionManager(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: CaptionBuilder,
)
