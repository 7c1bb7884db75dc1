/*
 * Shows the map screen from the store's result LiveData. Each value is copied into Compose state,
 * so a new value recomposes the map. Only a UiStateEvent with a non-null ui is drawn; any other
 * value draws nothing.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.ui.screen.SearchResultsMapFragment

/** The results map: the screen the shared search results store last built for the map mode. */
@Composable
fun SearchResultsMapContent(fragment: SearchResultsMapFragment) {
    val store = fragment.searchViewModel.store
    val owner = LocalLifecycleOwner.current
    val liveData = store.resultLiveData
    // The state is keyed on the store, so a new store starts from its own current value, not from
    // the old store's last one.
    var state by remember(store) { mutableStateOf(liveData.value) }
    DisposableEffect(store, owner) {
        val observer = Observer<Any?> { state = it }
        liveData.observe(owner, observer)
        // Removing the observer when the effect ends keeps a swap of store or owner from leaving
        // the old observer attached.
        onDispose { liveData.removeObserver(observer) }
    }
    // Before the first UiStateEvent arrives, nothing is drawn.
    val screen = (state as? UiStateEvent)?.ui ?: return
    val params = remember { ComposeParams(null, null, null, null, null, null, null, null, null, null) }
    ScreenRenderer.render(screen, params, Modifier.fillMaxSize(), null, null, currentComposer, 0, 0)
}
