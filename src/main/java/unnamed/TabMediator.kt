/*
 * Wraps Material's TabLayoutMediator so the tab strip follows the pager; attach after the pager
 * has its adapter, and detach before the views go.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links [tabLayout] to [pager]; [onConfigure] titles each tab. */
class TabMediator(tabLayout: TabLayout, pager: ViewPager2, onConfigure: TabLayoutMediator.TabConfigurationStrategy) {
    private val mediator = TabLayoutMediator(tabLayout, pager, onConfigure)

    fun attach() = mediator.attach()

    fun detach() = mediator.detach()
}
