package com.ralletix.model.business

import unnamed.ConversationLabel

/**
 * Sealed hierarchy of all conversation label operation responses.
 * Each variant carries the data relevant to its outcome.
 */
sealed class ConversationLabelsResponse {

    // Load responses
    sealed class Load : ConversationLabelsResponse() {
        /**
         * Labels loaded successfully.
         *
         * @param items The loaded label items.
         * @param labelToAttach Label to attach, or null.
         */
        data class Success(
            val items: List<ConversationLabel>,
            val labelToAttach: Label? = null
        ) : Load()
        /**
         * Failure carries only a message, so callers cannot tell which label the load was for;
         * each operation has its own Failure type so a result is never mistaken across operations.
         */
        data class Failure(val message: String) : Load()
    }

    // Attach responses
    sealed class Attach : ConversationLabelsResponse() {
        /**
         * @param labelId the id of the attached label
         */
        data class Success(val labelId: String) : Attach()
        /**
         * An attach failure holds no label id; any label shown as attached must be restored from
         * state kept before the call.
         */
        data class Failure(val message: String) : Attach()
    }

    // Detach responses
    sealed class Detach : ConversationLabelsResponse() {
        /**
         * @param labelId the id of the detached label
         */
        data class Success(val labelId: String) : Detach()
        /**
         * Like the attach failure, this gives no label id to match against.
         */
        data class Failure(val message: String) : Detach()
    }

    // Delete responses
    sealed class Delete : ConversationLabelsResponse() {
        /**
         * @param labelId the id of the deleted label
         */
        data class Success(val labelId: String) : Delete()
        /**
         * A delete failure also lacks the id, so the label being deleted must be tracked outside
         * this response.
         */
        data class Failure(val message: String) : Delete()
    }

    // No operation
    object NoOp : ConversationLabelsResponse(), com.ralletix.model.business.NoOp
}
