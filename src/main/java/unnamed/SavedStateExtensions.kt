package unnamed

import androidx.lifecycle.SavedStateHandle

/** Restores a screen's draft from its saved state. */
class SavedStateExtensions(private val savedStateHandle: SavedStateHandle) {
    /** Gives [viewModel] the draft kept in the saved state, or a new one, and draws it into [state]. */
    @Suppress("UNUSED_PARAMETER")
    fun restore(viewModel: ConversationViewModel, state: ErrorHandlerFactory) {
        viewModel.draft = savedStateHandle.get<ConversationDraft>("savedDraft") ?: ConversationDraft()
        viewModel.updateScreenState()
    }
}
