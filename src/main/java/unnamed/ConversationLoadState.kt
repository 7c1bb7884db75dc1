package unnamed

/** Where the conversation screen's load stands: what the draft's state can be. */
sealed interface ConversationLoadState
