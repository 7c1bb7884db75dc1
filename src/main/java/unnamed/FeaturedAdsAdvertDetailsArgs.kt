package unnamed

import com.ralletix.model.business.fads.Amount
import java.io.Serializable

/** Opens the featured ads details of advert [advertId] (shown as [title]) in campaign [campaignId] with its bid. */
data class FeaturedAdsAdvertDetailsArgs(
    val campaignId: String,
    val campaignBid: Amount,
    val advertId: String,
    val title: String,
) : Serializable
