/*
 * Holds the transaction that Gson reads from the response's "data" field, and compares, hashes and
 * prints instances by that transaction alone.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Exposed
import com.ralletix.model.business.fads.CampaignTransaction

class AdsResponse {
    @SerializedName("data")
    @Exposed
    private lateinit var transaction: CampaignTransaction

    fun getTransaction(): CampaignTransaction {
        return transaction
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is AdsResponse && transaction == other.transaction)

    override fun hashCode(): Int {
        var result: Int = transaction.hashCode()
        return result
    }

    override fun toString(): String = "FeaturedAdsTopUpRestResponse(transaction=$transaction)"
}
