package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ralletix.spareroomuk.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links [tabLayout] to [pager]; [onConfigure] titles each tab. */
class TabMediator(tabLayout: TabLayout, pager: ViewPager2, onConfigure: TabLayoutMediator.TabConfigurationStrategy) {
    private val mediator = TabLayoutMediator(tabLayout, pager, onConfigure)

    fun attach() = mediator.attach()

    fun detach() = mediator.detach()

    /** Titles the featured ads host's tabs in [TabsPagerAdapter]'s order. */
    class TabConfiguration(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = fragment.getString(if (position == 0) R.string.featured_ads else R.string.account)
        }
    }
}
