package unnamed

/**
 * The conversation screen's state while nobody is signed in.
 */
object SignedOut : ConversationLoadState
