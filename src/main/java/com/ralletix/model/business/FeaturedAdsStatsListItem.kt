/*
 * Sealed base that gives each featured-ads stats list entry a string id.
 */
package com.ralletix.model.business

sealed class FeaturedAdsStatsListItem(val id: String)
