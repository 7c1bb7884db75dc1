/*
 * A featured-ads list entry under the given id that carries a value item.
 */
package com.ralletix.model.business.fads

import unnamed.ValueItem

data class DefaultBidItem(
    private val itemId: String,
    override val valueItem: ValueItem
) : FeaturedAdsListItem(itemId), FadsValueItem
