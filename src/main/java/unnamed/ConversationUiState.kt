package unnamed

/** What the conversation screen is drawn from: the message field and the progress of each action. */
data class ConversationUiState(
    val messageInput: MessageInputState,
    val isSending: Boolean,
    val isLoading: Boolean,
    val isDeleting: Boolean,
    val isRestoring: Boolean,
    val isAutoReplyLoading: Boolean,
)
