package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * The campaign list is read from the "data" field of the response body.
 */
data class FeaturedAdsCampaignsRestResponse(
    @SerializedName("data")
    @kz3
    val campaigns: List<Campaign>
)
