package unnamed

/**
 * What the conversation screen shows: the conversation's state and folder, its message field and
 * the progress flags of its actions.
 */
class ConversationDraft {
    var state: ConversationLoadState = Initial
    var folder: Any? = null
    var isActive: Boolean = false
    var messageInput: MessageInputState = MessageInputState()
    var messageSent: Boolean = false
    var isSending: Boolean = false
    var isDeleting: Boolean = false
    var isUndeleting: Boolean = false
    var isLoadingTemplates: Boolean = false

    /** Where the message draft lives; PersistedDraft when it is kept on disk. */
    var relax: Any? = null
}
