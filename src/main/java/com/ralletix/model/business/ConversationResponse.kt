/*
 * Sealed outcomes: Success with messages and a count, a Throwable failure, a separate nested
 * Detach failure, and NoOp.
 */
package com.ralletix.model.business

sealed class ConversationResponse {
    class Success(
            val messages: List<MessageItem>,
            val conversation: Conversation,
            val messagesCount: Int,
            val scrollToTheBottom: Boolean = false) : ConversationResponse()

    class Failure(val throwable: Throwable) : ConversationResponse()

    sealed class Detach : ConversationResponse() {
        data class Failure(val message: String) : Detach()
    }

    /**
     * Written fully qualified because inside this class a plain NoOp would name this object
     * itself.
     */
    object NoOp : ConversationResponse(), com.ralletix.model.business.NoOp
}
