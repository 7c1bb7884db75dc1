package unnamed

/** What a conversation screen is opened on. */
interface ConversationTarget
