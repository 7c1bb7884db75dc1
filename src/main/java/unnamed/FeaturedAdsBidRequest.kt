package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.fads.Amount

/**
 * Body of the request that sets an advert's state and bid in a campaign.
 */
data class FeaturedAdsBidRequest(
    @Expose @SerializedName("state") val state: String,
    @Expose @SerializedName("bid_type") val bidType: String,
    @Expose @SerializedName("bid") val bid: Amount,
)
