/*
 * Pages seven featured-ad statistics tabs in a ViewPager2. Each page is a FeaturedAdsStatsFragment
 * given a copy of the shared args that differs only in statsType, and getTitleResId supplies the
 * matching tab label.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPagerBase
import com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs
import com.ralletix.spareroomuk.R

class SettingsPagerAdapter(
    private val args: FeaturedAdsStatsTabArgs,
    fragment: BaseFragment2
) :
    FragmentPagerBase(fragment) {

    /**
     * Must agree with the seven branches in createFragment and getTitleResId, where position 6 and
     * above take the else branch.
     */
    override fun getItemCount() = 7

    override fun createFragment(position: Int): Fragment {
        // For example, position 2 gives ThirdStatsTab, and getTitleResId(2) gives click_through.
        val statsArgs = when (position) {
            0 -> args.copy(statsType = FirstStatsTab)
            1 -> args.copy(statsType = SecondStatsTab)
            2 -> args.copy(statsType = ThirdStatsTab)
            3 -> args.copy(statsType = FourthStatsTab)
            4 -> args.copy(statsType = FifthStatsTab)
            5 -> args.copy(statsType = SixthStatsTab)
            else -> args.copy(statsType = SeventhStatsTab)
        }
        return FeaturedAdsStatsFragment().apply {
            // The copied args are stored in the fragment's bundle under the key "args".
            setArguments(bundleOf("args" to statsArgs))
        }
    }

    fun getTitleResId(position: Int): Int = when (position) {
        0 -> R.string.impressions
        1 -> R.string.clicks
        2 -> R.string.click_through
        3 -> R.string.email_inserts
        4 -> R.string.email_clicks
        5 -> R.string.contacts
        else -> R.string.cost
    }
}
