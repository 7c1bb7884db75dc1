/*
 * Spacer row that builds its SpaceItem from the given height once, at construction.
 */
package com.ralletix.model.business

import unnamed.SpaceItem

data class InterestSpaceItem(
    private val itemId: String,
    private val height: Int
) : InterestListItem(itemId) {

    val spaceItem: SpaceItem = SpaceItem(height)
}
