package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds a posting step's draft; its work runs in [scope] and the draft is kept in [savedStateHandle]. */
class SearchDraftHandler(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: Any,
    val draftAdvertStateDao: DraftAdvertStateDao,
)
