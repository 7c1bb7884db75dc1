package unnamed

import com.ralletix.integration.webservice.exception.ClientException

suspend fun runFeaturedAdsBid(handler: FeaturedAdsDetailsHandler): Any? {
    val bidState = handler.bidState
    // Commas are removed before parsing, so "1,5" becomes 15.0 and fails the 9.99 upper limit.
    // Bids from 0.03 to 9.99 inclusive pass.
    val bidValue: Double? = bidState.bid?.replace(",", "")?.toDoubleOrNull()
    val validation = when {
        bidValue == null -> AmountMissing
        bidValue < 0.03 -> AmountTooLow
        bidValue > 9.99 -> AmountTooHigh
        else -> AmountValid
    }
    if (validation != AmountValid) {
        return handler.createBid(
            handler.buildItems(touched = true, isError = true, errorText = BidErrorText.message())
        )
    }
    return try {
        handler.setState(handler.createBid(loading = true))
        handler.advert = handler.featuredAdsDao.getBids(
            handler.campaignId,
            handler.advert.id,
            bidState.enabled,
            bidState.recurring,
            handler.advert.bidInfo.copy(handler.priceParser.toPennies(bidState.bid)!!),
        ).toAdvert()
        handler.reloadBid()
        handler.onBidUpdated()
        handler.sendEvent(BidUpdated)
        handler.createBid(inputState = null)
    } catch (e: Exception) {
        // Only a ClientException carries a status code; 401 and 403 return their own results, and
        // any other error is reported as an event before the plain bid state is returned.
        if ((e as? ClientException)?.statusCode == 401) {
            BidUpdateUnauthorized
        } else if ((e as? ClientException)?.statusCode == 403) {
            BidUpdateForbidden
        } else {
            handler.sendEvent(BidUpdateFailed(e))
            handler.createBid(inputState = null)
        }
    }
}
