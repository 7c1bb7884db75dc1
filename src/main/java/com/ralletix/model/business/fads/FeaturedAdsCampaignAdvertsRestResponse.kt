/*
 * Gson response body whose "data" array becomes the CampaignAdvert list, adapted to ListResponse
 * so generic list code can read it.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.ListResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsCampaignAdvertsRestResponse(
    @SerializedName("data")
    @Expose
    val adverts: List<CampaignAdvert>
) : ListResponse<CampaignAdvert> {

    /**
     * Fixed at true whatever the content, so an empty list still reports success.
     */
    override val success: Boolean
        get() = true

    override val rawItems: List<CampaignAdvert>
        get() = adverts
}
