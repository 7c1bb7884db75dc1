/*
 * Single stateless instance signalling that declining a conversation failed, keeping no cause.
 */
package com.ralletix.model.business

object FailureDecliningConversation : DeclineConversationResponse()
