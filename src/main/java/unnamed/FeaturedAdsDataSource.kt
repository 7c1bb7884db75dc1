package unnamed

/** Where the featured-ads screens get their campaigns, bids and top-ups. */
interface FeaturedAdsDataSource {
    /** One page of [campaignId]'s adverts, starting at [position]. */
    fun getAdverts(campaignId: String, position: Int): com.ralletix.model.business.fads.FeaturedAdsCampaignAdvertsRestResponse

    /** How [advertId] ranks among the adverts of [campaignId]. */
    fun fetchRankings(campaignId: String, advertId: String): List<com.ralletix.model.business.fads.Ranking>
}
