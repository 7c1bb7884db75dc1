package unnamed

import com.ralletix.model.business.fads.FeaturedAdsSingleCampaignRestResponse
import com.ralletix.model.business.fads.Amount

class FeaturedAdsRepository(
    private val featuredAdsRestService: FeaturedAdsService,
    private val httpClient: HttpClient
) : FeaturedAdsDataSource {

    override fun getAdverts(campaignId: String, position: Int): com.ralletix.model.business.fads.FeaturedAdsCampaignAdvertsRestResponse =
        httpClient.execute(featuredAdsRestService.getAdverts(campaignId, position, PAGE_SIZE))

    /** The campaign's payments from [position], a page at a time. */
    fun getTransactions(campaignId: String, position: Int): List<com.ralletix.model.business.fads.CampaignTransaction> =
        httpClient.execute(featuredAdsRestService.getTransactions(campaignId, position, PAGE_SIZE)).transactions

    override fun fetchRankings(campaignId: String, advertId: String): List<com.ralletix.model.business.fads.Ranking> =
        httpClient.execute(featuredAdsRestService.getRankings(campaignId, advertId)).rankings

    /** The campaign's advert [advertId] with its state and bid. */
    fun getAdvert(campaignId: String, advertId: String): com.ralletix.model.business.fads.CampaignAdvert =
        httpClient.execute(featuredAdsRestService.getAdvert(campaignId, advertId)).advert

    /** The advert's daily figures in the campaign. */
    fun getAdvertStats(campaignId: String, advertId: String): List<com.ralletix.model.business.fads.CampaignStats> =
        httpClient.execute(featuredAdsRestService.getAdvertStats(campaignId, advertId)).stats

    fun getCampaigns(): List<com.ralletix.model.business.fads.Campaign> =
        httpClient.execute(featuredAdsRestService.getCampaigns()).campaigns

    /**
     * Requests an active campaign at the given budget, with the maximum bid fixed at 3 in the same
     * currency.
     */
    fun getCampaign(currencyCode: String, budgetValue: Long): FeaturedAdsSingleCampaignRestResponse {
        val request = FeaturedAdsCampaignRequest(
            state = "active",
            targetBudget = Amount(amountAsLong = budgetValue, currency = currencyCode),
            maxBid = Amount(amountAsLong = 3, currency = currencyCode)
        )
        return httpClient.execute(
            featuredAdsRestService.requestCampaign(request)
        )
    }

    /**
     * Both booleans are sent as strings: active or inactive, and inherited or custom bid.
     */
    override fun getBids(campaignId: String, advertId: String, isActive: Boolean, isInherited: Boolean, bid: Amount):
        AdvertResult {
        val request = FeaturedAdsBidRequest(
            if (isActive) "active" else "inactive",
            if (isInherited) "inherited" else "custom",
            bid = bid
        )
        return httpClient.execute(
            featuredAdsRestService.updateBid(campaignId, advertId, request)
        )
    }

    /**
     * Tops up the campaign budget, attaching the current source id and the caller's payment token.
     */
    fun getPaymentIntent(campaignId: String, useCustomBid: Boolean, topUpAmount: Amount, token: String): com.ralletix.model.business.fads.FeaturedAdsTopUpRestResponse {
        val country: Country = RegionUtils.current()

        val topUpRequest = FeaturedAdsTopUpRequest(
            useCustomBid = useCustomBid,
            targetBudget = topUpAmount,
            paymentService = FeaturedAdsTopUpRequest.Service2(),
            paymentSource = FeaturedAdsTopUpRequest.Source(SourceProvider.current().id()),
            token = token
        )

        return httpClient.execute(
            featuredAdsRestService.topUp(campaignId, topUpRequest)
        )
    }

    /** Pays a top-up by card: the Stripe payment method, and whether it repeats when the budget runs out. */
    fun createCampaign(campaignId: String, autoTopUp: Boolean, amount: Amount, paymentMethodId: String?): com.ralletix.model.business.fads.FeaturedAdsTopUpRestResponse {
        val request = com.ralletix.model.business.fads.TopUpRequest(
            autoTopUp,
            amount,
            "exampleapp://stripe-redirect",
            com.ralletix.model.business.fads.TopUpRequest.Service("stripe"),
            com.ralletix.model.business.fads.TopUpRequest.Source(SourceProvider.current().id(), "android"),
            paymentMethodId!!
        )
        return httpClient.execute(featuredAdsRestService.createTopUp(campaignId, request))
    }

    /** Turns the campaign's automatic top-ups off; the answer is the campaign as it now stands. */
    fun cancelAutoTopUps(campaignId: String): com.ralletix.model.business.fads.Campaign =
        httpClient.execute(featuredAdsRestService.cancelAutoTopUp(campaignId, com.ralletix.model.business.fads.CancelAutoTopUpRequest())).campaign

    /** Sends [topUps] as the campaign's auto top-ups; the campaign as the server now has it. */
    fun updateTopUps(campaignId: String, topUps: List<com.ralletix.model.business.fads.FeaturedAdsResponse.TopUp>): com.ralletix.model.business.fads.Campaign =
        httpClient.execute(featuredAdsRestService.updateTopUps(campaignId, com.ralletix.model.business.fads.UpdateTopUpsRequest(topUps))).campaign

    /** The campaign as the server now has it, with its billing status. */
    fun getCampaign(campaignId: String): com.ralletix.model.business.fads.Campaign =
        httpClient.execute(featuredAdsRestService.getCampaign(campaignId)).campaign

    /** Asks the server to take the campaign's payment again with the updated payment details. */
    fun updatePayment(campaignId: String): com.ralletix.model.business.fads.Campaign =
        httpClient.execute(featuredAdsRestService.updatePayment(campaignId)).campaign

    /** Asks the server to retry the campaign's failed payment. */
    fun retryPayment(campaignId: String): com.ralletix.model.business.fads.Campaign =
        httpClient.execute(featuredAdsRestService.retryPayment(campaignId)).campaign

    private companion object {
        const val PAGE_SIZE = 10
    }
}
