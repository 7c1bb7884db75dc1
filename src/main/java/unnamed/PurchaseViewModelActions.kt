package unnamed

import androidx.lifecycle.LiveData

/** The confirmation screen's state, held by its purchase helper. */
val PurchaseViewModel.uiState: LiveData<Any?> get() = purchaseHelper.uiState

/** A tap on a confirmation item: its click key goes to the screen as an event. */
fun PurchaseViewModel.onClick(item: Any?) = purchaseHelper.sendEvent(item)

/** The confirmation screen keeps no list position of its own; the renderer uses its default. */
val PurchaseViewModel.listState: Any? get() = null

/** The confirmation screen has no text field. */
val PurchaseViewModel.inputState: Any? get() = null
