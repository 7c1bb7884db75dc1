/*
 * Gson response body that maps its "data" array to a list of Campaign objects.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsCampaignsRestResponse(
    @SerializedName("data")
    @Expose
    val campaigns: List<Campaign>
)
