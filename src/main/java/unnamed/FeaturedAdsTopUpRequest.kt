/*
 * Gson body of a card top-up. When Gson is set to exclude fields without @Expose, only the marked
 * fields are written.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.fads.Amount

/**
 * Body of a campaign budget top-up paid by card.
 */
data class FeaturedAdsTopUpRequest(
    @Expose @SerializedName("use_custom_bid") val useCustomBid: Boolean,
    @Expose @SerializedName("target_budget") val targetBudget: Amount,
    @Expose @SerializedName("service") val paymentService: Service2,
    @Expose @SerializedName("source") val paymentSource: Source,
    @Expose @SerializedName("token") val token: String,
) {
    /**
     * The payment service type defaults to stripe when none is given.
     */
    data class Service2(@Expose @SerializedName("type") val type: String = "stripe")

    data class Source(@Expose @SerializedName("id") val id: String)
}
