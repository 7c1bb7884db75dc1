package unnamed

import com.ralletix.spareroomuk.R

/**
 * The featured-ads account screen's observers: kind 0 the campaigns' loading, kind 1 one-off
 * messages, kind 2 load errors; kinds 3 and 4 (the host and stats screens' events) load the
 * campaigns again when they are not on screen.
 */
class FeaturedAdsObserver4(val fragment: FeaturedAdsAccountFragment, val kind: Int) : EventConsumer2 {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is Loading -> {
                    fragment.hideList()
                    fragment.binding.progressBar.show()
                }
                is CampaignsLoaded -> {
                    fragment.binding.progressBar.hide()
                    fragment.binding.recyclerView.show()
                    fragment.adapter.submitList(value.campaigns)
                    // The campaign shown first (an active one) is the one the adverts tab pages through.
                    value.campaigns.firstOrNull()?.let { fragment.featuredAds.model.saveCampaign(it, true) }
                }
                else -> fragment.binding.progressBar.hide()
            }
            1 -> if (value is String) fragment.showMessage(value)
            2 -> {
                fragment.binding.progressBar.hide()
                val error = value as? Throwable
                fragment.showMessage(error?.message ?: fragment.getString(R.string.default_error_msg))
            }
            else -> fragment.refresh()
        }
    }
}
