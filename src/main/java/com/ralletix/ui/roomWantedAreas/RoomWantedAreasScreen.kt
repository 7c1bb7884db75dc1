/*
 * Lists the view model's room-wanted areas as padded text rows in a full-size column. The state
 * holder's value is copied into Compose state, which an observer bound to the lifecycle keeps
 * current.
 */
package com.ralletix.ui.roomWantedAreas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import unnamed.PostAdvertArea

/** The areas a room-wanted advert can be looking in, one row each. */
@Composable
fun RoomWantedAreasScreen(viewModel: RoomWantedAreasViewModel) {
    val states = viewModel.areas.stateHolder
    val owner = LocalLifecycleOwner.current
    // The state starts from the holder's current value, so the first frame already shows the
    // areas.
    var state by remember(states) { mutableStateOf(states.value) }
    DisposableEffect(states, owner) {
        val observer = Observer<Any?> { state = it }
        states.observe(owner, observer)
        // Removing the observer on dispose stops updates once the screen leaves composition or the
        // holder or owner changes.
        onDispose { states.removeObserver(observer) }
    }
    // A value that is not a list gives no rows, and any element that is not an area is dropped.
    val areas = (state as? List<*>).orEmpty().filterIsInstance<PostAdvertArea>()
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        items(areas) { area -> Text(area.name, Modifier.padding(vertical = 8.dp)) }
    }
}
