/*
 * Single stateless instance signalling that deleting a conversation failed, keeping no cause.
 */
package com.ralletix.model.business

object FailureDeletingConversation : DeleteConversationResponse()
