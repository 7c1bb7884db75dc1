/*
 * Gson-mapped response whose "data" array becomes the advert list exposed through AdvertsResponse.
 * It always reports itself valid, and equality and hashing depend only on that list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * REST response with the adverts of a featured ads campaign.
 */
class FeaturedAdsCampaignAdvertsRestResponse : AdvertsResponse {

    override val isValid = true

    @Expose
    @SerializedName("data")
    private lateinit var adverts: List<AdvertItem>

    override fun getAdverts(): List<AdvertItem> = adverts

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedAdsCampaignAdvertsRestResponse) return false
        if (adverts != other.adverts) return false
        return true
    }

    override fun hashCode(): Int = adverts.hashCode()

    override fun toString(): String = "FeaturedAdsCampaignAdvertsRestResponse(adverts=$adverts)"
}
