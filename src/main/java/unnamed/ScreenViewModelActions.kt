package unnamed

import androidx.lifecycle.LiveData

/** The state of the tab's screen, held by its step handler. */
val ScreenViewModel.uiState: LiveData<Any?> get() = viewModel.uiState

/** A tap on an item of the tab's screen: the item's click key goes to the screen as an event. */
fun ScreenViewModel.onClick(item: Any?) = viewModel.sendEvent(item)

/** Text typed into an age field: the draft keeps it. */
fun ScreenViewModel.onTextChanged(item: Any?, text: String) {
    if (!viewModel.hasDraft()) return
    val draft = viewModel.draft
    when (item) {
        MinAgeKey -> draft.minAge = draft.minAge.copy(text = text)
        MaxAgeKey -> draft.maxAge = draft.maxAge.copy(text = text)
    }
}
