package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchResultsFragment

/**
 * The footer under the results list: a progress indicator while a search is loading, and once the
 * results show, the buttons that open the filters and the details (with the sort order) of the search. It reads the list's states only:
 * the screen's events are single events that one observer (the screen) takes.
 */
@Composable
fun SearchResultsFooter(fragment: SearchResultsFragment) {
    var loading by remember { mutableStateOf(false) }
    var shown by remember { mutableStateOf(false) }
    DisposableEffect(fragment) {
        val owner = fragment.viewLifecycleOwner
        val states = Observer<Any?> {
            loading = (it as? ListHolder)?.showLoading == true
            shown = shown || it is ListHolder
        }
        fragment.searchViewModel.observeAdverts(owner, states)
        onDispose { }
    }
    Column(Modifier.fillMaxWidth()) {
        if (loading) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        if (shown) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { fragment.searchViewModel.openFilters() }) {
                    Text(stringResource(R.string.filters))
                }
                TextButton(onClick = { fragment.searchViewModel.openSearchDetails() }) {
                    Text(stringResource(R.string.sort))
                }
            }
        }
    }
}
