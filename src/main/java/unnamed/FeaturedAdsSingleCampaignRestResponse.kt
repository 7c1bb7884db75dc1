package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the response with a single featured ads campaign.
 */
data class FeaturedAdsSingleCampaignRestResponse(

    @Expose
    @SerializedName("data")
    val campaign: Campaign
)
