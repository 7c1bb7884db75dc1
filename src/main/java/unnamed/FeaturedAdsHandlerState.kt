package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.fads.Campaign

/** The adverts page is being loaded afresh. */
fun FeaturedAdsHandler.isLoading(): Boolean = resultLiveData.value is FeaturedAdsLoading

fun FeaturedAdsHandler.currentValue(): Any? = resultLiveData.value

/** The adverts screen's state as posted. */
val FeaturedAdsHandler.state: MutableLiveData<Any?> get() = resultLiveData

val FeaturedAdsHandler.isOnLastPage: Boolean get() = !hasMore

/** The last further page failed (a failed further page is posted as info, not as the screen's state). */
fun FeaturedAdsHandler.hasErrorOnLoadMore(): Boolean = infoLiveData.value is OtherError2

fun FeaturedAdsHandler.loadPageForCampaign(campaign: Campaign, isPerformingRefresh: Boolean) =
    loadCampaign(campaign, isPerformingRefresh)
