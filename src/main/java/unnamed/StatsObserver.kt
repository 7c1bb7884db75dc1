package unnamed

import androidx.lifecycle.Observer
import com.ralletix.ui.screen.fads.FeaturedAdsStatsFragment as CampaignStatsFragment

/** Shows a statistic's chart items in the stats fragment it was made for; [kind] names the screen. */
internal class StatsObserver(val kind: Int, val fragment: Any) : Observer<List<Any>> {

    constructor(fragment: CampaignStatsFragment) : this(0, fragment)

    override fun onChanged(value: List<Any>) {
        when (val target = fragment) {
            is CampaignStatsFragment -> {
                target.adapter.submitList(value)
                target.setRecyclerVisible(value.isNotEmpty())
            }
            is FeaturedAdsStatsFragment -> {
                target.adapter.submitList(value)
                target.setRecyclerVisible(value.isNotEmpty())
            }
        }
    }
}
