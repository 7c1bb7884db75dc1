/*
 * Conversation action that names the thread to open by its id.
 */
package unnamed

data class OpenConversation(val threadId: String) : ConversationAction
