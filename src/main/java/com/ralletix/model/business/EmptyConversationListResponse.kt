/*
 * ConversationListResponse subtype that holds a list of ConversationPreviewItem values.
 */
package com.ralletix.model.business

class EmptyConversationListResponse(
        val conversations: List<ConversationPreviewItem>
) : ConversationListResponse()
