package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The featured ads host's two tabs: the featured adverts, then the featured ads account. */
class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) FeaturedAdsFragment() else FeaturedAdsAccountFragment()
}
