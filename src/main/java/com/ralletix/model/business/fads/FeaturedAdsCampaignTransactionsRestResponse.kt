/*
 * Gson model for a list of campaign transactions, read from "data" and exposed through
 * ListResponse.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.ListResponse

data class FeaturedAdsCampaignTransactionsRestResponse(
    @SerializedName("data")
    @Expose
    val transactions: List<CampaignTransaction>
) : ListResponse<CampaignTransaction> {

    /**
     * Fixed at true, whatever the parsed body holds.
     */
    override val success: Boolean
        get() = true

    /**
     * Returns the parsed list itself.
     */
    override val rawItems: List<CampaignTransaction>
        get() = transactions
}
