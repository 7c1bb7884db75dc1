package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.ralletix.ui.screen.SearchResultsFragment

/** The footer under the results list: a progress indicator while a search is loading. */
@Composable
fun SearchResultsFooter(fragment: SearchResultsFragment) {
    var loading by remember { mutableStateOf(false) }
    DisposableEffect(fragment) {
        val owner = fragment.viewLifecycleOwner
        val events = Observer<Any?> { if (it === LoadingStarted) loading = true }
        val states = Observer<Any?> { if (it !== LoadingStarted) loading = false }
        // The events are the screen's one-off events: the footer only looks at them (observeErrors
        // would take them from the screen's own observer).
        val info = fragment.searchViewModel.infoLiveData
        info.observeForever(events)
        fragment.searchViewModel.observeAdverts(owner, states)
        onDispose { info.removeObserver(events) }
    }
    if (loading) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
