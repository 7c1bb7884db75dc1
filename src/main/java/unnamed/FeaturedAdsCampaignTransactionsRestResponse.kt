/*
 * Holds the transaction list that Gson reads from the response's "data" field and exposes it
 * through ListRestResponse. Equality, hash and text form all depend on that list alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

class FeaturedAdsCampaignTransactionsRestResponse() : ListRestResponse {

    @SerializedName("data")
    @Expose
    @NotNull
    private lateinit var transactions: List<CampaignTransaction>

    /**
     * The lateinit field throws if it is read before Gson has filled it.
     */
    override fun getTransactions(): List<CampaignTransaction> {
        return this.transactions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedAdsCampaignTransactionsRestResponse) return false
        val that = other as FeaturedAdsCampaignTransactionsRestResponse?
        if (transactions != that!!.transactions) return false
        return true
    }

    /**
     * Returns true whatever the list holds, empty included.
     */
    override fun isSuccessful(): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return transactions.hashCode()
    }

    override fun toString(): String {
        return "FeaturedAdsCampaignTransactionsRestResponse(transactions=" + transactions + ")"
    }

}
