/*
 * The list result after a deletion, carrying the remaining previews and a mutable handled flag.
 */
package com.ralletix.model.business

class ConversationDeletedResponse(
    val conversations: List<ConversationPreviewItem>,
    var handled: Boolean
) : ConversationListResponse()
