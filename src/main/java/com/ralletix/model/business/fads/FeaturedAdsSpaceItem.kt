/*
 * List row that builds a SpaceItem from height once, at construction.
 */
package com.ralletix.model.business.fads

import unnamed.SpaceItem

data class FeaturedAdsSpaceItem(
    private val itemId: String,
    private val height: Int
) : FeaturedAdsListItem(itemId) {
    val spaceItem = SpaceItem(height)
}
