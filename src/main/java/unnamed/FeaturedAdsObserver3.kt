/*
 * Hands each observed value to the adverts fragment by kind. A failed further page hides progress,
 * and adverts states refill the list and set its visibility. Any kind other than 0 and 1 refreshes
 * the known campaign.
 */
package unnamed

/**
 * The featured-ads adverts list's observers: kind 0 a further page's outcome, kind 1 the adverts
 * pages, kind 2 the activity's events (the list is loaded afresh).
 */
class FeaturedAdsObserver3(val fragment: FeaturedAdsFragment, val kind: Int) : EventConsumer2 {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is OtherError2) fragment.setProgressVisible(false)
            1 -> when (value) {
                is FeaturedAdsLoading -> {
                    fragment.adapter.submitList(fragment.buildAdapterItems(null))
                    fragment.updateVisibility(isItemScroll = true)
                }
                is FeaturedAdsLoaded -> {
                    // Loaded items replace the list, and progress is hidden before visibility is
                    // updated.
                    fragment.adapter.submitList(value.items)
                    fragment.setProgressVisible(false)
                    fragment.updateVisibility(isItemScroll = true)
                }
                is FeaturedAdsEmpty -> fragment.updateVisibility(isEmptyResult = true)
                else -> fragment.updateVisibility()
            }
            else -> {
                val loader = fragment.featuredViewModel().model
                // Nothing reloads before a campaign is known; otherwise paging restarts from the
                // first page.
                loader.lastCampaign()?.let { loader.advertsLoader.loadPageForCampaign(it, true) }
            }
        }
    }
}
