package unnamed

/** Sends one message of a conversation. */
interface MessageSender {
    fun sendMessage(messageId: String, message: String, confirm: Boolean)
}
