/*
 * Suggestion result with the loaded items plus a hideProgress flag.
 */
package com.ralletix.model.business

data class SuggestionsLoaded(
    val suggestions: List<SearchSuggestionListItem>,
    val hideProgress: Boolean
) : SuggestionsResponse()
