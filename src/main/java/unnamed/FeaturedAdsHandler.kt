/*
 * Loads the featured adverts of one campaign page by page and publishes screen states for the
 * loading, empty, loaded and error cases. loadCampaign starts loadAds as a task. loadAds asks the
 * paginator for more or refreshed results, refills the ads list the paginator was built over, and
 * builds list items from it. A failure in either step goes through handleException, which waits
 * half a second and maps 401 and 403 responses to their own states.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.integration.webservice.exception.ClientException
import java.net.HttpURLConnection
import com.ralletix.model.business.fads.Campaign

class FeaturedAdsHandler(
    private val featuredAdsDao: FeaturedAdsDataSource,
    private val builder: PropertyOfferedAdvertBuilder,
    scope: TaskScope
) : BaseViewModel2(
    MutableLiveData<Any?>(),
    scope = scope
) {
    override val logTag = "FeaturedAdsAdvertsHandler"
    private val ads = arrayListOf<AdvertCore>()
    /**
     * Built over the same ads list that loadAds refills, with handleErrorWithDelay passed as its
     * error callback.
     */
    private val paginator = PagedList2(ads, 10, true) { handleErrorWithDelay(it) }
    var hasMore = false
        private set

    fun loadCampaign(campaign: Campaign, isPerformingRefresh: Boolean) {
        launchTask(task = { loadAds(campaign, isPerformingRefresh) })
    }

    private suspend fun handleErrorWithDelay(e: Exception): FeaturedAdsScreenState {
        kotlinx.coroutines.delay(500L)
        return when {
            // Any exception other than 401 or 403 is rethrown instead of being turned into a
            // state.
            e is ClientException && e.code == HttpURLConnection.HTTP_UNAUTHORIZED ->
                UnauthorizedError

            e is ClientException && e.code == HttpURLConnection.HTTP_FORBIDDEN ->
                ForbiddenError

            else -> throw e
        }
    }

    private suspend fun loadAds(campaign: Campaign, isPerformingRefresh: Boolean): Completed {
        val allAdverts: List<AdvertCore>
        try {
            if (isPerformingRefresh) {
                // Only a refresh shows the loading state; a load that is not a refresh posts
                // nothing before fetching.
                postResult(FeaturedAdsLoading)
            }
            val paginatorInfo = paginator.load(isPerformingRefresh) { pos -> featuredAdsDao.getAdverts(campaign.id, pos) }
            hasMore = paginatorInfo.isSelectable
            allAdverts = paginatorInfo.items
        } catch (e: Exception) {
            handleException(e, isPerformingRefresh)
            return Completed
        }

        try {
            // Reached only after a successful load, so a failed load leaves the previous adverts
            // and hasMore unchanged.
            ads.clear()
            ads.addAll(allAdverts)
            if (allAdverts.isEmpty()) {
                postResult(FeaturedAdsEmpty)
                return Completed
            }
            postResult(FeaturedAdsLoaded(builder.buildItems(allAdverts) as List<com.ralletix.model.business.fads.FeaturedAdsListItem>))
        } catch (e: Exception) {
            handleException(e, isPerformingRefresh)
        }
        return Completed
    }

    suspend fun handleException(e: Exception, isPerformingRefresh: Boolean) {
        kotlinx.coroutines.delay(500L)
        when {
            e is ClientException && e.code == HttpURLConnection.HTTP_UNAUTHORIZED ->
                postResult(UnauthorizedError)

            e is ClientException && e.code == HttpURLConnection.HTTP_FORBIDDEN ->
                postResult(ForbiddenError)

            else -> if (isPerformingRefresh) postResult(OtherError2(e)) else postInfo(OtherError2(e))
        }
    }
}
