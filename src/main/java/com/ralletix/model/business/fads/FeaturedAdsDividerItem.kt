/*
 * List row that holds only its id and carries no content.
 */
package com.ralletix.model.business.fads

data class FeaturedAdsDividerItem(
    private val itemId: String
) : FeaturedAdsListItem(itemId)
