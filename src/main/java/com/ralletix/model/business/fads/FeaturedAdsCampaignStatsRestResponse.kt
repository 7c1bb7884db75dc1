package com.ralletix.model.business.fads

import unnamed.kz3
import unnamed.mz3

/**
 * The stats list is read from the "data" field of the response body.
 */
data class FeaturedAdsCampaignStatsRestResponse(
    @mz3("data")
    @kz3
    val stats: List<CampaignStats>
)
