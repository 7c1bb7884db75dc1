/*
 * Pairs a new Filters object with a text summary of removed filters.
 */
package com.ralletix.model.business.filters

data class UpdatedFilters(
    val newFilters: Filters,
    val removedFiltersSummary: String
)
