package unnamed

/** The conversation the screen opens: its thread. */
val ConversationArgs.conversationId: String? get() = threadId
