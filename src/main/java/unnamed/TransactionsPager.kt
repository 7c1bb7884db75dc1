package unnamed

import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.CampaignTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The billing screen's pages of a campaign's transactions, loaded in [scope]; [onPage] gets all loaded so far after each page. */
class TransactionsPager(
    private val featuredAdsDao: FeaturedAdsDao,
    private val scope: CoroutineScope,
    private val onPage: (List<CampaignTransaction>) -> Unit,
) {
    val items = ArrayList<CampaignTransaction>()

    /** False once a page comes back empty. */
    var hasNextPage = true

    private var job: Job? = null

    val isLoading: Boolean get() = job?.isActive == true

    /** Loads the next page of [campaign]'s transactions; [refresh] starts again from the first. */
    fun loadNext(campaign: Campaign, refresh: Boolean) {
        if (refresh) {
            items.clear()
            hasNextPage = true
        }
        job = scope.launch {
            runCatching { withContext(Dispatchers.IO) { featuredAdsDao.getTransactions(campaign.id, items.size) } }
                .onSuccess {
                    items.addAll(it)
                    hasNextPage = it.isNotEmpty()
                    onPage(items.toList())
                }
        }
    }
}

/** The billing screen's campaign ([loader]) and its transactions' pages ([billingPager]). */
class BillingAds(val loader: FeaturedAdsLoader, val billingPager: TransactionsPager) {
    /** The campaign the next transactions page belongs to, once one is known. */
    fun currentItem(): Campaign? = loader.currentItem()
}
