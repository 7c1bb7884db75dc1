/*
 * Sealed root type, which lets when-expressions over it be exhaustive.
 */
package com.ralletix.model.business

sealed class DeleteConversationResponse
