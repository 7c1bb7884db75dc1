/*
 * Result case holding advert items, passing matchesCount up as the base matches.
 */
package com.ralletix.model.business

data class SearchResultAdverts(val items: List<ISearchResultsItem>, private val matchesCount: Int) : SearchResultsResponse(matchesCount)
