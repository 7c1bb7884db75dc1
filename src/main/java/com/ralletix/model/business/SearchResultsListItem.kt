/*
 * Sealed search result rows (headers, broaden-search suggestions and adverts), each exposing a
 * uniqueId.
 */
package com.ralletix.model.business

import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.model.business.filters.FiltersWanted
import unnamed.SmallHeaderItem

sealed class SearchResultsListItem(val uniqueId: String) {
    /**
     * The title is also the uniqueId, so two headers with equal titles get the same id.
     */
    data class Header(private val title: String) : SearchResultsListItem(title) {
        val header = SmallHeaderItem(title)
    }

    /**
     * The uniqueId is the filters' hash code as text; filters that are neither FiltersOffered nor
     * FiltersWanted throw ClassCastException.
     */
    data class BroadenSearch(
        val icon: Int,
        val title: String,
        val subtitle: String,
        val filters: Filters
    ) : SearchResultsListItem(
        (filters as? FiltersOffered)?.hashCode()?.toString() ?: (filters as FiltersWanted).hashCode().toString()
    )

    data class Advert(val advertItem: AdvertItem) : SearchResultsListItem(advertItem.uniqueId), ISearchResultsItem
}
