package com.ralletix.model.business.fads

import unnamed.PollResult

/** Stats of a featured advert, opened on the tab [statsType]. */
data class FeaturedAdsStatsTabArgs(
    val stats: List<CampaignStats>,
    val statsType: PollResult,
) : FeaturedAdsStatsArgs()
