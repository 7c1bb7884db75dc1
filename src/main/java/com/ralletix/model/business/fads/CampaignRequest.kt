/*
 * Builds the JSON body for updating a campaign's state, daily budget and default bid, either by
 * copying them from an existing Campaign or by assembling them from raw values.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignRequest(
    @field:JsonExposed
    @field:JsonName("state")
    private val state: String,
    @field:JsonExposed
    @field:JsonName("daily_budget")
    private val dailyBudget: Amount,
    @field:JsonExposed
    @field:JsonName("default_bid")
    private val defaultBid: Amount,
) {
    companion object {
        fun from(campaign: Campaign): CampaignRequest =
            CampaignRequest(
                campaign.state,
                dailyBudget = campaign.dailyBudget,
                defaultBid = campaign.defaultBid,
            )

        /**
         * Both amounts share one currency, so from(500, 100, "EUR", state) yields a daily budget
         * of Amount(500, "EUR") and a default bid of Amount(100, "EUR").
         */
        fun from(dailyBudgetValue: Long, defaultBidValue: Long, currency: String, state: String): CampaignRequest =
            CampaignRequest(
                state,
                Amount(dailyBudgetValue, currency),
                Amount(defaultBidValue, currency),
            )
    }
}
