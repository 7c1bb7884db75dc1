/*
 * List row grouping FeaturedAdsTileItem rows and exposing them as items through the HasItems
 * contract.
 */
package com.ralletix.model.business.fads

import unnamed.HasItems as ItemsContainer

data class PerformanceItem(
    private val itemId: String,
    override val items: List<FeaturedAdsTileItem>
) : FeaturedAdsListItem(itemId), ItemsContainer<FeaturedAdsTileItem>
