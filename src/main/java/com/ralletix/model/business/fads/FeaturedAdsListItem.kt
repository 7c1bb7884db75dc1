/*
 * Sealed root of the featured-ads rows, where each subclass passes its itemId up as id.
 */
package com.ralletix.model.business.fads

sealed class FeaturedAdsListItem constructor(
    val id: String
)
