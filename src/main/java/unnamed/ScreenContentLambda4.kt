/*
 * Bridges the view model's LiveData state into Compose. A remembered state is seeded with the
 * current value and then updated by an observer tied to the fragment's view lifecycle, which is
 * removed again on dispose.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Observer

/** The listing screen's content: its pinned items, then its items, redrawn on each state of its view model. */
@Composable
fun ScreenContentLambda4(fragment: ResultsFragment) {
    var state by remember { mutableStateOf(fragment.viewModel.uiState.value) }
    DisposableEffect(fragment) {
        val observer = Observer<Any?> { state = it }
        fragment.viewModel.uiState.observe(fragment.viewLifecycleOwner, observer)
        onDispose { fragment.viewModel.uiState.removeObserver(observer) }
    }
    // Any state that is not a UiHolder7, null included, draws nothing until a later state arrives.
    val holder = state as? UiHolder7 ?: return
    Column {
        fragment.renderPinnedItems(holder)
        fragment.renderItems(holder)
    }
}
