package com.ralletix.ui.whoIsInterested

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ralletix.spareroomuk.R
import unnamed.InterestedOpenProfile
import unnamed.NetworkViewModel

/**
 * The interests in the user's adverts: under each advert's title, who is interested (their name)
 * and in which of their adverts.
 */
@Composable
fun WhoIsInterestedScreen() {
    val fragment = FragmentManager.findFragment<WhoIsInterestedFragment>(LocalView.current)
    val store = ViewModelProvider(fragment)[NetworkViewModel::class.java].store
    val groups by store.interests.collectAsState()
    val failure by store.failure.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.who_is_interested), style = MaterialTheme.typography.titleLarge)
        val shown = groups
        when {
            failure != null -> Text(failure!!)
            shown == null -> CircularProgressIndicator()
            shown.isEmpty() -> Text(stringResource(R.string.who_is_interested_none))
            else -> LazyColumn {
                for (group in shown) {
                    item { Text(group.interestedAdvert.title.orEmpty(), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
                    items(group.items) { interest ->
                        Column(Modifier.clickable { store.events.value = InterestedOpenProfile(interest.advert) }.padding(vertical = 8.dp)) {
                            Text(interest.advert.personName.orEmpty())
                            Text(interest.advert.title.orEmpty(), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                // The list's end, once shown, asks for the next page.
                item { LaunchedEffect(shown) { store.loadMore() } }
            }
        }
    }
}
