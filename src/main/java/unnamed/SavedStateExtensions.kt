package unnamed

import androidx.lifecycle.SavedStateHandle

/** Restores a screen's draft from its saved state. */
class SavedStateExtensions(private val savedStateHandle: SavedStateHandle) {
    /** Gives [viewModel] the draft kept in the saved state, or a new one, and draws it into [state]. */
    @Suppress("UNUSED_PARAMETER")
    fun restore(viewModel: ConversationViewModel, state: ErrorHandlerFactory) {
        viewModel.draft = savedStateHandle.get<ConversationDraft>("savedDraft") ?: ConversationDraft()
        // The thread the screen opens with, until its first load fills it in.
        val args = savedStateHandle.get<ConversationArgs>("args")
        args?.threadId?.let { threadId ->
            viewModel.conversation = Conversation3(
                threadId, "", "", null, args.username.orEmpty(), "", null, false, null, args.isArchived,
                emptyList(), null, emptyList(), emptyList(),
            )
        }
        viewModel.updateScreenState()
    }
}
