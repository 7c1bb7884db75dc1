package unnamed

/**
 * What the conversation screens show: the open conversation and its message field, and the
 * list's folder, filter, selection and progress flags.
 */
class ConversationDraft {
    var state: Any? = null
    var mode: Any? = null
    var previousMode: Any? = null
    var pendingScroll: Any? = null
    var folder: Any? = null
    lateinit var filter: ConversationFilter
    var isActive: Boolean = false
    var openConversationId: String? = null
    val selectedIds: MutableList<String> = ArrayList()
    var messageInput: MessageInputState = MessageInputState()
    var messageSent: Boolean = false
    var isSending: Boolean = false
    var isRefreshing: Boolean = false
    var isLoadingMore: Boolean = false
    var isDeleting: Boolean = false
    var isUndeleting: Boolean = false
    var isLoadingTemplates: Boolean = false
    var isBulkReplyLoading: Boolean = false
}
