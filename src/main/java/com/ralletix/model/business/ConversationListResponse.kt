/*
 * Declares a sealed base type with no members of its own.
 */
package com.ralletix.model.business

sealed class ConversationListResponse
