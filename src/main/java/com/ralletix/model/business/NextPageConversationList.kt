/*
 * ConversationListResponse case carrying one further page of conversation previews plus a
 * hadDuplicates flag.
 */
package com.ralletix.model.business

class NextPageConversationList(

    val conversations: List<ConversationPreviewItem>,

    val hadDuplicates: Boolean,
) : ConversationListResponse()
