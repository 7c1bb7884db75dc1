/*
 * Carries a thread id as both a ConversationTarget and a ConversationLoadState.
 */
package unnamed

class ThreadIdKey(val threadId: String) : ConversationTarget, ConversationLoadState
