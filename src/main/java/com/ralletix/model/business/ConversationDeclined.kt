/*
 * A single shared result with no data, meaning a conversation decline succeeded.
 */
package com.ralletix.model.business

object ConversationDeclined : DeclineConversationResponse()
