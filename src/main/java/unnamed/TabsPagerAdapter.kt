package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The featured ads host's three tabs, in the order ActivityResultCallback kind 17 titles them: account, adverts, payments. */
class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FeaturedAdsAccountFragment()
        1 -> FeaturedAdsFragment()
        else -> FeaturedAdsBillingFragment()
    }
}
