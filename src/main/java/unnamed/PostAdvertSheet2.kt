package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds the post advert sheet's state; its work runs in [scope] and its draft is kept in [savedStateHandle]. */
class PostAdvertSheet2(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: PostAdvertSheetBuilder,
)
