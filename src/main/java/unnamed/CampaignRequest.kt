/*
 * Gson model with exposed fields for a campaign's state, daily budget and default bid, serialized
 * under snake_case keys.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignRequest (
    @Expose
    @SerializedName("state")
    val state: String,
    @Expose
    @SerializedName("daily_budget")
    val dailyBudget: Amount,
    @Expose
    @SerializedName("default_bid")
    val defaultBid: Amount
)
