package unnamed

import com.ralletix.model.business.fads.Campaign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The featured-ads campaign's billing: each call keeps the campaign the server answers with, so a
 * payment counts as made only when the server's campaign says so.
 */
class CampaignBillingLoader(
    private val featuredAdsDao: FeaturedAdsDao,
    private val loader: FeaturedAdsLoader,
) {
    fun refreshBillingStatus() = update { featuredAdsDao.getCampaign(it) }

    fun updatePayment() = update { featuredAdsDao.updatePayment(it) }

    fun retryPayment() = update { featuredAdsDao.retryPayment(it) }

    private fun update(call: (String) -> Campaign) {
        val campaignId = loader.lastCampaign()?.id ?: return
        loader.scope.launch {
            runCatching { withContext(Dispatchers.IO) { call(campaignId) } }
                .onSuccess { loader.campaign = it }
        }
    }
}
