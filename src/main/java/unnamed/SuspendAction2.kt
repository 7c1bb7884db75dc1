package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.Continuation

/**
 * The boosts screen's first load (kind 1): the draft comes from saved state, or is made from the
 * arguments and saved at once, then the screen loads with its loading state.
 */
class SuspendAction2(
    private val savedStateHandle: SavedStateHandle,
    private val target: Any?,
    private val liveData: Any?,
    private val completion: Continuation<Any?>?,
    val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val viewModel = target as BoostsViewModel
        viewModel.draft = savedStateHandle.get<EditorDraft2>("savedDraft") ?: EditorDraft2(savedStateHandle.get<Any>("args"))
        savedStateHandle["savedDraft"] = viewModel.draft
        viewModel.showLoadingDelayed()
    }
}
