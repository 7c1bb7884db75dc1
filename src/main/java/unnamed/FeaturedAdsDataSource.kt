package unnamed

/** Where the featured-ads screens get their campaigns, bids and top-ups. */
interface FeaturedAdsDataSource {
    /** One page of [campaignId]'s adverts, starting at [position]. */
    fun getAdverts(campaignId: String, position: Int): com.ralletix.model.business.fads.FeaturedAdsCampaignAdvertsRestResponse

    /** How [advertId] ranks among the adverts of [campaignId]. */
    fun fetchRankings(campaignId: String, advertId: String): List<com.ralletix.model.business.fads.Ranking>

    /** Sets [advertId]'s state and bid in [campaignId]. */
    fun getBids(campaignId: String, advertId: String, isActive: Boolean, isInherited: Boolean, bid: com.ralletix.model.business.fads.Amount): AdvertResult
}
