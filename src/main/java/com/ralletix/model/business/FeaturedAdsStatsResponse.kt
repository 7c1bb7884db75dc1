/*
 * Outcome of loading stats: a list of entries, or a single failure object.
 */
package com.ralletix.model.business

sealed class FeaturedAdsStatsResponse {
    class StatsLoaded(val items: List<FeaturedAdsStatsListItem>) : FeaturedAdsStatsResponse()
    object Error : FeaturedAdsStatsResponse()
}
