package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPagerBase
import com.ralletix.model.business.fads.FeaturedAdsStatsArgs

class SettingsPagerAdapter(
    private val args: FeaturedAdsStatsArgs,
    fragment: BaseFragment2
) :
    FragmentPagerBase(fragment) {

    override fun getItemCount() = 7

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 5 map one-to-one to tabs; any other position, including 6, falls to the
        // seventh tab, matching getCount of 7.
        val statsArgs = when (position) {
            0 -> args.copy(stats = FirstStatsTab)
            1 -> args.copy(stats = SecondStatsTab)
            2 -> args.copy(stats = ThirdStatsTab)
            3 -> args.copy(stats = FourthStatsTab)
            4 -> args.copy(stats = FifthStatsTab)
            5 -> args.copy(stats = SixthStatsTab)
            else -> args.copy(stats = SeventhStatsTab)
        }
        return FeaturedAdsStatsFragment().apply {
            // The copied args travel under the "args" key of the fragment's arguments bundle.
            setArguments(bundleOf("args" to statsArgs))
        }
    }
}
