/*
 * Reports a conversation list load failure with its Throwable as a ConversationListResponse.
 */
package com.ralletix.model.business

class FailureLoadingConversations(val throwable: Throwable) : ConversationListResponse()
