/*
 * Gson model that reads the "data" array of campaign stats into a list.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsAdvertStatsRestResponse(
    @SerializedName("data")
    @Expose
    val stats: List<CampaignStats>
)
