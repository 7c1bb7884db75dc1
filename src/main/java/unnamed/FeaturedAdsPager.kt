package unnamed

import com.ralletix.model.business.fads.Campaign
import com.ralletix.viewmodel.FeaturedAdsViewModel

/** The featured-ads screen's campaign and adverts pages, as its list's scroll listener pages them. */
val FeaturedAdsViewModel.featuredAds: FeaturedAdsLoader get() = model

/** The campaign's adverts pages. */
val FeaturedAdsLoader.adsPager: FeaturedAdsHandler get() = advertsLoader

/** The campaign the next page is asked for, once one is known. */
fun FeaturedAdsLoader.currentItem(): Campaign? = lastCampaign()

/** A page request is running. */
val FeaturedAdsHandler.isLoading: Boolean get() = isLoading()

/** Another page can be asked for. */
val FeaturedAdsHandler.canLoadMore: Boolean get() = hasMore

/** The [campaign]'s next page; [refresh] starts again from the first. */
fun FeaturedAdsHandler.loadPage(campaign: Campaign, refresh: Boolean) = loadCampaign(campaign, refresh)
