package unnamed

import com.ralletix.model.business.fads.Campaign

// The featured adverts list as the list's scroll listener pages it.

val FeaturedAdsHandler.isLoading: Boolean get() = isLoading()

val FeaturedAdsHandler.canLoadMore: Boolean get() = hasMore

/** The campaign's next adverts page; [isPerformingRefresh] starts again from the first page. */
fun FeaturedAdsHandler.loadPage(campaign: Campaign, isPerformingRefresh: Boolean) =
    loadCampaign(campaign, isPerformingRefresh)
