package unnamed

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

/** Loads the advert's rankings for the campaign and posts the resulting state. */
fun FeaturedAdsViewModel3.fetch(campaignId: String, campaignBid: Amount, advertId: String) {
    val handler = controller
    handler.loading = true
    viewModelScope.launch {
        val state = handler.fetchCampaignBid(campaignId, campaignBid, advertId)
        handler.loading = false
        handler.postResult(state)
    }
}
