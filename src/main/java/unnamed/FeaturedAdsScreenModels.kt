package unnamed

/** The featured advert's details handler, under the names the featured-ads observers read it by. */
val FeaturedAdsViewModel3.featuredAds: FeaturedAdsAdvertDetailsHandler get() = controller

val FeaturedAdsViewModel3.viewModels: FeaturedAdsViewModel3 get() = this

val FeaturedAdsViewModel3.advertViewModel: FeaturedAdsAdvertDetailsHandler get() = controller

val FeaturedAdsViewModel3.model: FeaturedAdsAdvertDetailsHandler get() = controller

/** The advert's details as a list, once loaded (or why they could not be). */
fun FeaturedAdsViewModel3.observeItems(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<Any?>) =
    controller.observeResult(owner, observer)

/** The outcomes of updating the advert's campaign settings. */
fun FeaturedAdsViewModel3.observeCampaign(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<Any?>) =
    controller.observeInfo(owner, observer)

/** Loads the advert's bid, rankings and details in the campaign, and shows them. */
fun FeaturedAdsViewModel3.fetch(campaignId: String, campaignBid: com.ralletix.model.business.fads.Amount, advertId: String) =
    controller.launchTask(null, { controller.fetchCampaignBid(campaignId, campaignBid, advertId) }, { controller.postResult(it) })
