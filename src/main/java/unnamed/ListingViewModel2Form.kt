package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The listing screen's form is held by its view model itself. */
val ListingViewModel2.formViewModel: ListingViewModel2 get() = this

/** Forgets the event not yet handled, so the form starts again from the screen's state. */
fun ListingViewModel2.reset() {
    events.value = null
}

/** Runs [task] in the view model's scope. */
fun ListingViewModel2.launchProfileTask(task: DraftActionCoroutine): Job = viewModelScope.launch { task.run() }

/**
 * The listing's draft task: when [updateDraft] is set, the screen's current state goes out as the
 * draft to keep; otherwise nothing is sent.
 */
class DraftActionCoroutine(private val viewModel: ListingViewModel2, private val updateDraft: Boolean) {
    suspend fun run() {
        if (updateDraft) viewModel.events.postValue(viewModel.uiState.value)
    }
}
