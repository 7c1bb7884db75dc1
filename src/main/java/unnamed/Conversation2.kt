/*
 * A data-class ConversationState carrying one ThreadKey; toString labels it Conversation.
 */
package unnamed

data class Conversation2(
    val info: ThreadKey,
) : ConversationState {
    override fun toString(): String = "Conversation(info=$info)"
}
