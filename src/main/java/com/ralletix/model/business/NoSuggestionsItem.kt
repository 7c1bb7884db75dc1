/*
 * Search suggestion entry with display text, query and advert-id flag; every instance shares one
 * fixed id.
 */
package com.ralletix.model.business

data class NoSuggestionsItem(
    val textToDisplay: CharSequence,
    val isAdvertId: Boolean,
    val query: String,
) : SearchSuggestionListItem("no_suggestions_item_id")
