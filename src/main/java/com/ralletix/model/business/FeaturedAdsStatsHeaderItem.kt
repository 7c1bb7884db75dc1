/*
 * Header list entry that builds its StatsHeaderItem from text once, when constructed.
 */
package com.ralletix.model.business

import unnamed.StatsHeaderItem

data class FeaturedAdsStatsHeaderItem(private val itemId: String, private val text: String) :
    FeaturedAdsStatsListItem(itemId) {

    /**
     * Declared in the body, so the data class equality uses only itemId and text.
     */
    val headerItem = StatsHeaderItem(text)
}
