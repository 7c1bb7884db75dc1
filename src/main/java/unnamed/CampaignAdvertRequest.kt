/*
 * Gson request body for a campaign advert, holding its state, bid type and bid under snake_case
 * keys.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignAdvertRequest(
    @Expose
    @SerializedName("state") val state: String,
    @Expose
    @SerializedName("bid_type") val bidType: String,
    @Expose
    @SerializedName("bid") val bid: Money
)
