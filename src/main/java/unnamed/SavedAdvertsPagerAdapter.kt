package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two tabs of the saved adverts screen: the saved adverts, then the recently viewed ones. */
class SavedAdvertsPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) SavedAdvertsFragment() else RecentlyViewedAdvertsFragment()
}
