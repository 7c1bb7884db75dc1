/*
 * Rebuilds a filter set without the criteria a broaden-search option names. It converts the
 * filters to Parameters, removes each key listed in the option, and rebuilds filters of the same
 * offered or wanted kind. It also returns a label for the removed criteria.
 */
package com.ralletix.model.business.filters

import com.ralletix.model.business.BroadenSearchOption
import com.ralletix.model.business.Parameters

class BroadenSearchUtils(
    private val filtersToParamsAdapter: FiltersToParametersAdapter,
    private val paramsToFiltersAdapter: ParametersToFiltersAdapter
) {

    fun removeFilters(currentFilters: Filters, option: BroadenSearchOption): UpdatedFilters {
        val parameters = filtersToParamsAdapter.adapt(currentFilters)
        option.filtersToRemove.forEach { parameters.remove(it) }
        val updatedFilters = paramsToFiltersAdapter.adapt(parameters, currentFilters is FiltersOffered)
        // The label joins the capitalised display names with ", ", so ["price", "age"] becomes
        // "Price, Age".
        return UpdatedFilters(updatedFilters, option.filtersToRemoveDisplayForm.joinToString(", ") { it.capitalize() })
    }

}
