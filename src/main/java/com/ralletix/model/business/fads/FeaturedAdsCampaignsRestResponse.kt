package com.ralletix.model.business.fads

import unnamed.kz3
import unnamed.mz3

/**
 * The campaign list is read from the "data" field of the response body.
 */
data class FeaturedAdsCampaignsRestResponse(
    @mz3("data")
    @kz3
    val campaigns: List<Campaign>
)
