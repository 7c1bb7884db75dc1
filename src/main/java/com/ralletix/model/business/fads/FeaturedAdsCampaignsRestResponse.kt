package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName as mz3

/**
 * The campaign list is read from the "data" field of the response body.
 */
data class FeaturedAdsCampaignsRestResponse(
    @mz3("data")
    @kz3
    val campaigns: List<Campaign>
)
