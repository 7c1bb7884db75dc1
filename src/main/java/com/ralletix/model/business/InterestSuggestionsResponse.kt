/*
 * Sealed family of interest suggestion responses, extending SuggestionsResult.
 */
package com.ralletix.model.business

sealed class InterestSuggestionsResponse : unnamed.SuggestionsResult()
