/*
 * Gson model that reads one campaign transaction from the "data" field.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsTopUpRestResponse(
    @SerializedName("data")
    @Expose
    val transaction: CampaignTransaction
)
