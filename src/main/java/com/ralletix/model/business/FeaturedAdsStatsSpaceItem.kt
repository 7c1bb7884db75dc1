/*
 * Spacer entry in the stats list that wraps its height in a SpaceItem, built at construction.
 */
package com.ralletix.model.business

import unnamed.SpaceItem

data class FeaturedAdsStatsSpaceItem(
    private val itemId: String,
    private val height: Int,
) : FeaturedAdsStatsListItem(
    itemId
) {
    val spaceItem = SpaceItem(height)
}
