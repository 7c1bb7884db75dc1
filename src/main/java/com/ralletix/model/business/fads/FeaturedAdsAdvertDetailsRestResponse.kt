package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * The advert is read from the "data" field of the response body.
 */
data class FeaturedAdsAdvertDetailsRestResponse(
    @SerializedName("data")
    @kz3
    val advert: CampaignAdvert
)
