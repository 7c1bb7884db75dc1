/*
 * Builds the JSON body for updating a campaign advert; only state, bid type and bid are sent.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignAdvertRequest(
    @field:JsonExposed
    @field:JsonName("state")
    private val state: String,
    @field:JsonExposed
    @field:JsonName("bid_type")
    private val bidType: String,
    @field:JsonExposed
    @field:JsonName("bid")
    private val bid: Amount,
) {
    companion object {
        /**
         * Copies the three fields as they are, so any new state or bid must already be set on the
         * given advert.
         */
        fun from(newAdvert: CampaignAdvert): CampaignAdvertRequest =
            CampaignAdvertRequest(
                newAdvert.state,
                newAdvert.bidType,
                newAdvert.bid,
            )
    }
}
