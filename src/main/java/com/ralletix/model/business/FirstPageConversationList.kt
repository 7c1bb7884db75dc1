/*
 * Conversation list result that carries a list of conversation previews.
 */
package com.ralletix.model.business

class FirstPageConversationList(
    val conversations: List<ConversationPreviewItem>
) : ConversationListResponse()
