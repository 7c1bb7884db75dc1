package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * What the conversation list shows: its mode, filter, selected and open conversations and the
 * progress flags of its actions.
 */
class ConversationListDraft {
    var mode: Any? = null
    var previousMode: Any? = null
    var pendingScroll: Any? = null
    lateinit var filter: ConversationFilter

    /** What the list's request asks for. */
    val filters: ConversationListFilters get() = filter.filters
    var openConversationId: String? = null
    val selectedIds: MutableList<String> = ArrayList()
    var isRefreshing: Boolean = false
    var isLoadingMore: Boolean = false
    var isDeleting: Boolean = false
    var isUndeleting: Boolean = false
    var isBulkReplyLoading: Boolean = false

    companion object {
        /** The list's draft kept in [savedStateHandle], or a new one on the inbox; [state] is the screen state it is drawn into. */
        @Suppress("UNUSED_PARAMETER")
        fun restore(savedStateHandle: SavedStateHandle, state: Any?): ConversationListDraft =
            savedStateHandle.get<ConversationListDraft>("savedDraft")
                ?: ConversationListDraft().also { it.filter = ConversationFilter(null) }
    }
}
