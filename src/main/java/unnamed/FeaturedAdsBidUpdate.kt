package unnamed

import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.CampaignAdvert
import com.ralletix.model.business.fads.FeaturedAdsAdvertDetailsRestResponse

/** The bid text being edited. */
val BidState.bid: String? get() = formattedAmount

/** Whether the advert is to be active in the campaign. */
val BidState.enabled: Boolean get() = activated

/** Whether the advert keeps the campaign's bid (bid type "inherited"). */
val BidState.recurring: Boolean get() = useDefault

val ClientException.statusCode: Int get() = code

val CampaignAdvert.bidInfo: Amount get() = bid

fun FeaturedAdsAdvertDetailsRestResponse.toAdvert(): CampaignAdvert = advert

val FeaturedAdsAdvertDetailsHandler.priceParser: PriceParser get() = PriceParser

/** The bid field's state with its error shown when [isError]; [touched] puts the default amount in. */
fun FeaturedAdsAdvertDetailsHandler.buildItems(touched: Boolean, isError: Boolean, errorText: String?): TextInputState3 =
    createBid(shouldDefaultAmount = touched, shouldShowValidError = isError)

/** The screen's items for [inputState], marking the handler busy while [loading]. */
fun FeaturedAdsAdvertDetailsHandler.createBid(inputState: TextInputState3? = null, loading: Boolean = false): LoadedItemsState {
    this.loading = loading
    return buildItems(inputState)
}

suspend fun FeaturedAdsAdvertDetailsHandler.reloadBid() = refreshRankings()

/** Shows the items built from the updated advert. */
fun FeaturedAdsAdvertDetailsHandler.onBidUpdated() = setState(buildItems())
