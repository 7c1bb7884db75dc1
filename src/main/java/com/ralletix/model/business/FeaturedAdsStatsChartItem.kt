/*
 * Wraps a StatsChartItem as a stats list entry, passing itemId up to the parent.
 */
package com.ralletix.model.business

import unnamed.StatsChartItem

data class FeaturedAdsStatsChartItem(private val itemId: String, val chartItem: StatsChartItem) :
    FeaturedAdsStatsListItem(itemId)
