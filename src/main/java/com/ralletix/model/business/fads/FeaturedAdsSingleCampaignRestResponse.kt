/*
 * Gson envelope that maps the JSON field "data" to one Campaign, read as campaign.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsSingleCampaignRestResponse(
    @field:Expose @field:SerializedName("data") val campaign: Campaign
)
