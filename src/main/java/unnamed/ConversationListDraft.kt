package unnamed

/**
 * What the conversation list shows: its mode, filter, selected and open conversations and the
 * progress flags of its actions.
 */
class ConversationListDraft {
    var mode: Any? = null
    var previousMode: Any? = null
    var pendingScroll: Any? = null
    lateinit var filter: ConversationFilter
    var openConversationId: String? = null
    val selectedIds: MutableList<String> = ArrayList()
    var isRefreshing: Boolean = false
    var isLoadingMore: Boolean = false
    var isDeleting: Boolean = false
    var isUndeleting: Boolean = false
    var isBulkReplyLoading: Boolean = false
}
