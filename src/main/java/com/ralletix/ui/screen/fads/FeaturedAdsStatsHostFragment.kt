/*
 * Hosts a tab layout over a view pager whose pages SettingsPagerAdapter builds from the
 * FeaturedAdsStatsTabArgs in the fragment arguments. A TabLayoutMediator labels each tab with the
 * adapter's title resource for that position. The pager opens straight on the page that matches
 * args.statsType. The adapter and mediator are released in onDestroyView.
 */
package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.ralletix.spareroomuk.R

import unnamed.BindingFragment
import com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs
import unnamed.FifthStatsTab
import unnamed.FirstStatsTab
import unnamed.FourthStatsTab
import unnamed.ScrollingTabsFragmentBinding
import unnamed.SecondStatsTab
import unnamed.SettingsPagerAdapter
import unnamed.SeventhStatsTab
import unnamed.SixthStatsTab
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ThirdStatsTab
import unnamed.getArgsKt
import unnamed.hideBottomBar

/** Wrapper scrolling tabbed layout for the stats of a featured ad */
class FeaturedAdsStatsHostFragment : BindingFragment<ScrollingTabsFragmentBinding>() {

    /**
     * Kept so onDestroyView can detach it; it is null while no view exists.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindRoot(ScrollingTabsFragmentBinding.inflate(inflater, container, false))
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view, getString(R.string.statistics))

        // The !! throws if the arguments hold no FeaturedAdsStatsTabArgs.
        val args = requireArguments().getArgsKt<FeaturedAdsStatsTabArgs>()!!

        // Swiping between tabs is disabled
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.adapter = SettingsPagerAdapter(
            args = args,
            fragment = this,
        )

        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            { tab: TabLayout.Tab, position: Int ->
                tab.setText((binding.viewPager.adapter as SettingsPagerAdapter).getTitleResId(position))
            },
        ).also(TabLayoutMediator::attach)

        // Maps each stats type to a page index; for example, SixthStatsTab selects position 5, and
        // false jumps there without a smooth scroll. Because the when is used as an expression, it
        // must cover every subtype of statsType's type, so a new subtype will not compile until it
        // is given an index.
        binding.viewPager.setCurrentItem(
            when (args.statsType) {
                is FirstStatsTab -> 0
                is SecondStatsTab -> 1
                is ThirdStatsTab -> 2
                is FourthStatsTab -> 3
                is FifthStatsTab -> 4
                is SixthStatsTab -> 5
                is SeventhStatsTab -> 6
            },
            false,
        )

        hideBottomBar(binding.root)
    }
}
