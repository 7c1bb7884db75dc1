/*
 * Response body holding the CampaignStats list read from the JSON field data; two responses are
 * equal, and hash alike, exactly when their lists are equal.
 */
package unnamed

import com.ralletix.model.business.fads.CampaignStats

class FeaturedAdsAdvertStatsResponse(
    @field:Exposed
    @field:JsonName("data")
    val stats: List<CampaignStats>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedAdsAdvertStatsResponse) return false
        if (stats != other.stats) return false
        return true
    }

    override fun hashCode(): Int {
        return stats.hashCode()
    }

    override fun toString(): String {
        return "FeaturedAdsAdvertStatsRestResponse(stats=$stats)"
    }
}
