/*
 * Sealed suggestion-list entries, each carrying a fixed string id.
 */
package com.ralletix.model.business

sealed class SearchSuggestionListItem(val id: String) : unnamed.SuggestionItem

private const val NO_SUGGESTIONS_ITEM_ID = "no_suggestions_item_id"
