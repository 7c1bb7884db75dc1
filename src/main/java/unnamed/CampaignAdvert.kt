/*
 * Represents a Gson-mapped campaign advert with its state, bid type, bid and offered advert, and
 * exposes read-only views such as whether it is active or uses an inherited bid. Equality and
 * hashing cover all five fields, so two adverts match only when every field is equal.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CampaignAdvert(
    @Expose @SerializedName(value = "id")
    override val id: String,
    @Expose @SerializedName(value = "state")
    private val state: String,
    @Expose @SerializedName(value = "bid_type")
    private val bidType: String,
    @Expose @SerializedName(value = "bid")
    private val bid: Amount,
    @Expose @SerializedName(value = "advert")
    private val advert: AdvertOffered
) : Identifiable {

    val identifier get() = id

    val isActive get() = state == "active"

    val advertOffered get() = advert

    val isInheritedBid get() = bidType == "inherited"

    val bidAmount get() = bid

    /**
     * Builds a new instance that keeps the other four fields and leaves this one unchanged, so the
     * copy compares unequal when the bid differs.
     */
    fun copyWithBid(bid: Amount) = CampaignAdvert(id, state, bidType, bid, advert)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CampaignAdvert) return false

        if (id != other.id) return false
        if (state != other.state) return false
        if (bidType != other.bidType) return false
        if (bid != other.bid) return false
        if (advert != other.advert) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal adverts hash equally.
        var result = id.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + bidType.hashCode()
        result = 31 * result + bid.hashCode()
        result = 31 * result + advert.hashCode()
        return result
    }

    override fun toString() =
        "CampaignAdvert(id=$id, state=$state, bidType=$bidType, bid=$bid, advert=$advert)"

}
