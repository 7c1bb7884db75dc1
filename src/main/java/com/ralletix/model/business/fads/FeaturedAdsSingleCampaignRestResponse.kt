package com.ralletix.model.business.fads

import unnamed.kz3
import unnamed.mz3

/**
 * The campaign is read from the "data" field of the body.
 */
data class FeaturedAdsSingleCampaignRestResponse(
    @field:kz3 @field:mz3("data") val campaign: Campaign
)
