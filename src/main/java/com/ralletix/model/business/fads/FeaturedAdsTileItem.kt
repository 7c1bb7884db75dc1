/*
 * List row pairing a TileItem with the StatsType it is tagged with.
 */
package com.ralletix.model.business.fads

import unnamed.TileItem

data class FeaturedAdsTileItem(
    val itemId: String,
    val type: StatsType,
    val tileItem: TileItem
) : FeaturedAdsListItem(itemId)
