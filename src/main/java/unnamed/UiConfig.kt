package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What a Compose list screen hands to its rows: the screen's coroutine scope, its list state, its
 * snackbar host and a flow of one-off events.
 */
class UiConfig(
    val scope: CoroutineScope,
    val listState: LazyListState,
    val snackbarHostState: SnackbarHostState,
) {
    val coroutineScope: CoroutineScope get() = scope

    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()

    suspend fun showSnackbar(item: SnackbarItem) {
        snackbarHostState.showSnackbar(
            message = item.message,
            actionLabel = item.action,
            duration = if (item.indefinite) SnackbarDuration.Indefinite else SnackbarDuration.Short,
        )
    }

    suspend fun resetScroll(index: Int) {
        listState.scrollToItem(index)
    }
}
