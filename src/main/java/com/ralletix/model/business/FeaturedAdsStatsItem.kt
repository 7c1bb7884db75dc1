/*
 * A stats list row with a date and a value. It is wrapped once, at construction, into a
 * StatsRowItem for display.
 */
package com.ralletix.model.business

import unnamed.StatsRowItem

data class FeaturedAdsStatsItem(
    private val itemId: String,
    val date: String,
    val value: String,
    val showRightIcon: Boolean = false,
) : FeaturedAdsStatsListItem(
    itemId
) {
    val statsItem = StatsRowItem(date, value, showRightIcon)
}
