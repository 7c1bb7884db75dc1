package com.ralletix.model.business.fads

import unnamed.kz3
import unnamed.mz3

/**
 * The advert is read from the "data" field of the response body.
 */
data class FeaturedAdsAdvertDetailsRestResponse(
    @mz3("data")
    @kz3
    val advert: CampaignAdvert
)
