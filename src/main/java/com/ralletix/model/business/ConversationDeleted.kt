/*
 * A single shared result with no data, meaning a conversation delete succeeded.
 */
package com.ralletix.model.business

object ConversationDeleted : DeleteConversationResponse()
