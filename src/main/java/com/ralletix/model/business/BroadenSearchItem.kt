/*
 * A wider-search suggestion shown among search results. Its uniqueId defaults to the filters' hash
 * code as text, so for that default the filters must be FiltersOffered or FiltersWanted.
 */
package com.ralletix.model.business

import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.model.business.filters.FiltersWanted

data class BroadenSearchItem(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val filters: Filters,
    override val uniqueId: String = (filters as? FiltersOffered)?.hashCode()?.toString()
        ?: (filters as FiltersWanted).hashCode().toString()
) : ISearchResultsItem
