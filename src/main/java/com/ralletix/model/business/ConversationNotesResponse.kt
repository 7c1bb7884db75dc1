package com.ralletix.model.business

/**
 * Sealed hierarchy of all conversation notes operation responses.
 * Each variant carries the data relevant to its outcome.
 */
sealed class ConversationNotesResponse {

    /**
     * Notes operation succeeded.
     *
     * @param notes The notes text.
     */
    data class Success(val notes: String) : ConversationNotesResponse()

    /**
     * The operation failed.
     *
     * @param message The error message.
     */
    data class Failure(val message: String) : ConversationNotesResponse()
}
