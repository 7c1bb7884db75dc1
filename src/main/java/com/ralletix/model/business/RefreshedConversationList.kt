/*
 * A ConversationListResponse carrying the conversation previews after a refresh.
 */
package com.ralletix.model.business

class RefreshedConversationList(
    val conversations: List<ConversationPreviewItem>
) : ConversationListResponse()
