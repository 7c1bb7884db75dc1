/*
 * Sealed base for search result updates. matches is zero unless a subclass passes a count.
 */
package com.ralletix.model.business

sealed class SearchResultsResponse(val matches: Int = 0)
