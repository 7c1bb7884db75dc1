package unnamed

import androidx.lifecycle.LiveData

/** The landing screen's state, held by its advert handler. */
val PhotoViewModel.uiState: LiveData<Any?> get() = innerViewModel.stateHolder

/** A tap on a landing item: its click key goes to the screen as an event. */
fun PhotoViewModel.onClick(item: Any?) = innerViewModel.sendEvent(item)

/** The landing screen keeps no list position of its own; the renderer uses its default. */
val PhotoViewModel.listState: Any? get() = null
