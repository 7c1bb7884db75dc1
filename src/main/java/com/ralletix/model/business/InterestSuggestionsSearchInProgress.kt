/*
 * Singleton suggestion response with no data, for a search still running.
 */
package com.ralletix.model.business

object InterestSuggestionsSearchInProgress : InterestSuggestionsResponse()
