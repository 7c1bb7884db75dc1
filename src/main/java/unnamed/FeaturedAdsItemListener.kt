package unnamed

import android.view.View

/** A tap on a card of the featured-ads account screen (kind 1) loads the campaigns again when needed. */
class FeaturedAdsItemListener(val fragment: FeaturedAdsAccountFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.refresh()
    }
}
