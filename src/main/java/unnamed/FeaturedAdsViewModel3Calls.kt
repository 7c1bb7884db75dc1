package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.Amount
import kotlinx.coroutines.launch

/** The featured advert details handler the details screen reads. */
val FeaturedAdsViewModel3.model: FeaturedAdsAdvertDetailsHandler get() = controller

fun FeaturedAdsViewModel3.observeItems(owner: LifecycleOwner, observer: Observer<Any?>) =
    controller.observeResult(owner, observer)

fun FeaturedAdsViewModel3.observeCampaign(owner: LifecycleOwner, observer: Observer<Any?>) =
    controller.observeInfo(owner, observer)

/** Loads the advert (its state and bid), its daily figures and its rankings in the campaign, and posts the resulting state. */
fun FeaturedAdsViewModel3.fetch(campaignId: String, campaignBid: Amount, advertId: String) {
    val handler = controller
    handler.loading = true
    viewModelScope.launch {
        // The handler reads the advert it builds the bid from, so the advert is fetched first (as LoadCoroutine does).
        val advert = runCatching { withContext(Dispatchers.IO) { featuredAdsRepository.getAdvert(campaignId, advertId) } }
        advert.onSuccess { handler.advert = it }
        // Its daily figures too; without them the statistics read zero.
        handler.dailyStats = runCatching { withContext(Dispatchers.IO) { featuredAdsRepository.getAdvertStats(campaignId, advertId) } }.getOrNull()
        val state = advert.exceptionOrNull()?.let { ErrorState8(it) }
            ?: withContext(Dispatchers.IO) { handler.fetchCampaignBid(campaignId, campaignBid, advertId) }
        handler.loading = false
        handler.postResult(state)
    }
}

/** The handler's outcome as the details screen's observer reads it (the featured ads response's advert details states). */
@Suppress("UNCHECKED_CAST")
internal fun FeaturedAdsDetailsState.asAdvertDetails(): Any = when (this) {
    is LoadedItemsState -> FeaturedAdsLoaded2(items as List<com.ralletix.model.business.fads.FeaturedAdsListItem>)
    is UnauthorizedState -> FeaturedAdsLoggedOut
    is ForbiddenState -> FeaturedAdsUpgradeRequired
    is ErrorState8 -> FeaturedAdsLoadFailed(throwable)
    else -> this
}
