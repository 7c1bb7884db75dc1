package unnamed

import androidx.lifecycle.LiveData

/** The state the account screens draw. */
val ScreenViewModel2.uiState: LiveData<Any?> get() = stateHolder

/** A tap on an item of an account screen: the item's click key goes to the screen as an event. */
fun ScreenViewModel2.onClick(item: Any?) = sendEvent(item)
