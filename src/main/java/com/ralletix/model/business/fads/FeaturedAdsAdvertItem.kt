/*
 * List row that holds one AdvertItem under its own row id.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.AdvertItem

data class FeaturedAdsAdvertItem(
    private val itemId: String,
    val advertItem: AdvertItem
) : FeaturedAdsListItem(itemId)
