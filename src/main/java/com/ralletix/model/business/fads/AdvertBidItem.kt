/*
 * Passes itemId to the FeaturedAdsListItem constructor and supplies valueItem for FadsValueItem.
 */
package com.ralletix.model.business.fads

import unnamed.ValueItem

data class AdvertBidItem(
    private val itemId: String,
    override val valueItem: ValueItem,
) : FeaturedAdsListItem(itemId), FadsValueItem
