package unnamed

import com.ralletix.model.business.fads.Campaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The featured-ads screens' campaign and its adverts pages; its work runs in [scope]. */
class FeaturedAdsLoader(
    private val featuredAdsDao: FeaturedAdsDao,
    val builder: CampaignBuilder,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    advertsBuilder: AdvertsBuilder,
    val scope: CoroutineScope,
) {
    val advertsLoader = FeaturedAdsHandler(featuredAdsDao, advertsBuilder, scope)

    /** The adverts pages, as the list's scroll listener asks for them. */
    val adsPager: FeaturedAdsHandler get() = advertsLoader

    lateinit var campaign: Campaign

    /** The campaign's billing status and its failed payment. */
    val campaignLoader = CampaignBillingLoader(featuredAdsDao, this)

    fun currentCampaign(): Campaign = campaign

    /** The campaign, once one is known. */
    fun lastCampaign(): Campaign? = if (::campaign.isInitialized) campaign else null

    /** The campaign the next adverts page belongs to, once one is known. */
    fun currentItem(): Campaign? = lastCampaign()

    /** A campaign is known, so its adverts' next page can be asked for. */
    fun hasValidSearchParametersAcquired(): Boolean = ::campaign.isInitialized

    /** Keeps [campaign] as the one the screens show and loads its first adverts page (a [refresh] shows loading first). */
    fun saveCampaign(campaign: Campaign, refresh: Boolean) {
        this.campaign = campaign
        advertsLoader.loadCampaign(campaign, refresh)
    }

    /** The campaign's next adverts page. */
    fun loadPage() = advertsLoader.loadCampaign(campaign, false)

    /** Turns the campaign's automatic top-ups off and keeps the campaign the server answers with. */
    fun cancelAutoTopUps() {
        val campaignId = campaign.id
        scope.launch {
            runCatching { withContext(Dispatchers.IO) { featuredAdsDao.cancelAutoTopUps(campaignId) } }
                .onSuccess { campaign = it }
        }
    }
}
