package unnamed

import com.ralletix.model.business.Conversation

/**
 * Reads the current values held by the state references and runs the request of [repository] with them.
 */
internal suspend fun executeRequest(
    repository: RequestExecutor,
    conversationState: StateRef,
    messageState: StateRef,
    request: ImageRequest,
    extra: Any?,
    userState: StateRef,
    callback: RequestCallback,
): Any? {
    // Each state reference must hold the expected type, otherwise the cast throws
    // ClassCastException before the request runs.
    val conversation = conversationState.value as Conversation
    val message = messageState.value as Message
    val user = userState.value as ImageOptions

    return RequestExecutor.execute(repository, conversation, message, request, extra, user, callback)
}
