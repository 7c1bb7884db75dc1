package unnamed

/** Sends the given reply to a conversation that is still there. */
suspend fun ConversationViewModel.sendAutoReply(reply: ReplyType) {
    if (reply == AutoReply) sendAutoReply(isConversationDeleted = false)
}
