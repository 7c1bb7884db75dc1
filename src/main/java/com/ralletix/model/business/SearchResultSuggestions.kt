/*
 * Result case with suggestion strings, where matches stays at zero.
 */
package com.ralletix.model.business

data class SearchResultSuggestions(val suggestions: List<String>) : SearchResultsResponse()
