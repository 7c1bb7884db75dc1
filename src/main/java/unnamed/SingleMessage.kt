/*
 * Conversation item identified only by its string ID.
 */
package unnamed

data class SingleMessage(
    override val id: String
) :
    ConversationItem2
