/*
 * Suggestion response variant carrying a list of suggestion rows.
 */
package com.ralletix.model.business

data class InterestSuggestionsLoaded(
    val suggestions: List<InterestSuggestionListItem>
) : InterestSuggestionsResponse()
