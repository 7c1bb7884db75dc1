/*
 * Suggestion row holding display text and its query, always under one fixed id.
 */
package com.ralletix.model.business

data class InterestNoSuggestionsItem(
    val textToDisplay: CharSequence,
    val query: String
) : InterestSuggestionListItem("no_suggestions_item_id")
