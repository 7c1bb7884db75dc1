package com.ralletix.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralletix.model.business.FailureRefreshingHome
import com.ralletix.model.business.HomeRefreshed
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.HomeViewModel
import unnamed.HomeListItem

/**
 * The home dashboard: the items of the view model's home repository, one row each.
 */
@Composable
fun HomeScreen(homeViewModel: HomeViewModel, onClick: (Any?) -> Unit = {}) {
    val response by homeViewModel.homeRepository.response.collectAsState()
    when (val shown = response) {
        is HomeRefreshed -> LazyColumn {
            items(shown.items) { HomeRow(it, onClick) }
        }
        is FailureRefreshingHome -> Text(stringResource(R.string.something_has_gone_wrong), Modifier.padding(16.dp))
        null -> {}
    }
}

@Composable
private fun HomeRow(item: HomeListItem, onClick: (Any?) -> Unit) {
    val padding = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    when (item) {
        is HomeListItem.Header -> Column(padding) {
            Text(item.greeting, style = MaterialTheme.typography.labelLarge)
            Text(item.title, style = MaterialTheme.typography.headlineSmall)
            Text(item.description, style = MaterialTheme.typography.bodyMedium)
        }
        is HomeListItem.Tile -> Row(padding.clickable { onClick(item.key) }, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(item.image), null, Modifier.size(48.dp))
            Column(Modifier.padding(start = 16.dp)) {
                Text(item.caption, style = MaterialTheme.typography.labelMedium)
                Text(item.title, style = MaterialTheme.typography.titleMedium)
            }
        }
        is HomeListItem.Section -> Column(padding) {
            Text(item.caption, style = MaterialTheme.typography.labelLarge)
            Text(item.title, style = MaterialTheme.typography.titleLarge)
            Text(item.description, style = MaterialTheme.typography.bodyMedium)
        }
        is HomeListItem.BlogPost -> Column(padding) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            Text(item.summary, style = MaterialTheme.typography.bodySmall)
        }
        is HomeListItem.Button -> OutlinedButton({ onClick(item.key) }, padding) { Text(item.title) }
    }
}
