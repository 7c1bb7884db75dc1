package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

/** Inside a scroll of [state], moves the list to [index] at [offset]. */
class ScrollToItemTask(
    private val state: LazyListState,
    private val index: Int,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        state.requestScrollToItem(index, offset)
    }
}
