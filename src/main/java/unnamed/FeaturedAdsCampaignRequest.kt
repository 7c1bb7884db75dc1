package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.fads.Amount

/**
 * Body of the request that opens a featured-ads campaign.
 */
data class FeaturedAdsCampaignRequest(
    @Expose @SerializedName("state") val state: String,
    @Expose @SerializedName("target_budget") val targetBudget: Amount,
    @Expose @SerializedName("max_bid") val maxBid: Amount,
)
