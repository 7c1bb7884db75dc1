package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Reactivates a dormant account; the affiliate that brought the user back goes with it. */
data class ReactivationRequest(@Expose @SerializedName("affiliate") val affiliate: AffiliateInfo)

data class AffiliateInfo(@Expose @SerializedName("affiliate_id") val affiliateId: String)

class ReactivationResponse(@Expose @SerializedName("message") private val text: String?) {
    fun message(): String? = text
}
