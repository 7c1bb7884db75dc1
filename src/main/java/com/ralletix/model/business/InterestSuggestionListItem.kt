/*
 * Sealed base for suggestion rows, where each subclass supplies its string id.
 */
package com.ralletix.model.business

sealed class InterestSuggestionListItem(val id: String)

private const val NO_SUGGESTIONS_ITEM_ID = "no_suggestions_item_id"
