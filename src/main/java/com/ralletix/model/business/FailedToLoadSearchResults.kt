/*
 * A SearchResultsResponse data class that wraps the Throwable from loading search results.
 */
package com.ralletix.model.business

data class FailedToLoadSearchResults(val throwable: Throwable) : SearchResultsResponse()
