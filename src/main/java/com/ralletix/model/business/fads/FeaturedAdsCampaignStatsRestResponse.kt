/*
 * Gson response body that maps its "data" array to a CampaignStats list.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsCampaignStatsRestResponse(
    @SerializedName("data")
    @Expose
    val stats: List<CampaignStats>
)
