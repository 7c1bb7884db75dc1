/*
 * Stats arguments that pair a title and StatsType with a CampaignStats list.
 */
package com.ralletix.model.business.fads

data class FeaturedAdsCampaignStats(
    val title: String,
    val stats: List<CampaignStats>,
    val statsType: StatsType
) : FeaturedAdsStatsArgs()
