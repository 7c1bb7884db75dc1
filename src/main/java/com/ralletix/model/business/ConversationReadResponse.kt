/*
 * Response type that carries conversation rows as a ConversationListResponse.
 */
package com.ralletix.model.business

class ConversationReadResponse(val conversations: List<ConversationPreviewItem>): ConversationListResponse()
