/*
 * Suggestion result that carries only the inProgress flag.
 */
package com.ralletix.model.business

data class SuggestionsSearchInProgress(val inProgress: Boolean) : SuggestionsResponse()
