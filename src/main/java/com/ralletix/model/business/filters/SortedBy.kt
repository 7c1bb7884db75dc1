/*
 * Sort orders for results, each exposing through ValueItem the string tied to the sort_by
 * parameter.
 */
package com.ralletix.model.business.filters

import com.ralletix.model.business.filters.ValueProvider as ValueItem

enum class SortedBy(override val value: String) : ValueItem {
    DEFAULT(""),
    LAST_UPDATED("last_updated"),
    NEWEST("days_since_placed"),
    PRICE_LOW_TO_HIGH("price_low_to_high"),
    PRICE_HIGH_TO_LOW("price_high_to_low");
}
