/*
 * Gson response body whose "data" object becomes one CampaignAdvert; @Expose matters only when
 * Gson filters by it.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsAdvertDetailsRestResponse(
    @SerializedName("data")
    @Expose
    val advert: CampaignAdvert
)
