package unnamed

import kotlinx.coroutines.withContext

// The conversation DAO's thread calls (variant 18: query builder in quaternary, thread service in
// secondary, HTTP client in tertiary), as for saveNote.

/** Takes [label] off [conversation] on the server. */
suspend fun AccountDao.removeLabel(conversation: Conversation3, label: String) = threadAction("remove_label", conversation, "label" to label)

/** Reads the open [conversation] from the server again: its subject, the other user, the advert and the messages. */
suspend fun AccountDao.refresh(conversation: Conversation3) {
    val reply = threadAction("get_thread", conversation) as ThreadResponse
    conversation.subject = reply.subject
    conversation.userId = reply.otherUserId ?: conversation.userId
    conversation.otherUserFirstNames = reply.otherUserFirstNames.orEmpty()
    conversation.otherUserLastName = reply.otherUserLastName.orEmpty()
    conversation.advert = reply.advertId?.let { Conversation3.Advert(it, reply.advertPlacedBy == "me", false) }
    conversation.adverts = listOfNotNull(conversation.advert)
    conversation.messages = reply.messages.orEmpty()
    conversation.notes = reply.notes
}

private suspend fun AccountDao.threadAction(action: String, conversation: Conversation3, vararg extra: Pair<String, String>) =
    withContext(CoroutineDispatchers.background) {
        val map = mapOf("action" to action, "thread_id" to conversation.threadId, *extra)
        val sorted = QueryParamsBuilder.buildParams(quaternary as QueryParamsBuilder, map, 2)
        val service = secondary as NewConversationRestService
        val call = if (action == "remove_label") service.removeLabel(sorted) else service.getThread(sorted)
        (tertiary as HttpClient).execute(call)
    }
