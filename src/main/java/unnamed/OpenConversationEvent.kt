/*
 * Carries the ConversationScreenArgs for a conversation and compares them by value.
 */
package unnamed

data class OpenConversationEvent(val args: ConversationScreenArgs)
