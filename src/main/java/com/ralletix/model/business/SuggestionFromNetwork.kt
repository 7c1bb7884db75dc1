/*
 * Wraps a suggestion from the network as a list item, using its text as the item id.
 */
package com.ralletix.model.business

data class SuggestionFromNetwork(val suggestion: CharSequence) :
    SearchSuggestionListItem(suggestion.toString())
