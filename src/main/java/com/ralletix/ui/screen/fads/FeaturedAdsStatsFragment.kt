/*
 * Shows a featured advert's statistics as a chart list in a RecyclerView. The flow is: inflate in
 * onCreateView, wire the RecyclerView to a ChartAdapter in onViewCreated, observe the view model
 * through StatsObserver, then supply the stats. A campaign argument sets a toolbar title and asks
 * the view model to load its stats, while a tab argument hands the stats over with setStats.
 * setRecyclerVisible lets callers show or hide the list.
 */
package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.fads.FeaturedAdsCampaignStats
import com.ralletix.viewmodel.FeaturedAdsStatsViewModel
import unnamed.BindingFragment as BaseFragment
import unnamed.ChartAdapter
import unnamed.FeaturedAdsStatsFragmentArgs
import unnamed.FeaturedAdsStatsFragmentBinding
import unnamed.StatsObserver
import unnamed.hide
import unnamed.show

internal class FeaturedAdsStatsFragment : BaseFragment<FeaturedAdsStatsFragmentBinding>() {

    private val navArgs by navArgs<FeaturedAdsStatsFragmentArgs>()

    private val viewModel by viewModels<FeaturedAdsStatsViewModel>()

    /**
     * Assigned in onViewCreated, so reading it before that throws.
     */
    lateinit var adapter: ChartAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = FeaturedAdsStatsFragmentBinding.inflate(inflater, container, false).run {
        bindView(this)
    }

    override fun onDestroyView() {
        // Detaches the adapter so it is not held by the RecyclerView, which belongs to the
        // destroyed view while the fragment itself may live on.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        adapter = ChartAdapter(ChartAdapter.STATS_TYPE, 1)

        // recyclerview setup
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FeaturedAdsStatsFragment.adapter
        }

        // Observing first, tied to viewLifecycleOwner, means whatever loadStats or setStats below
        // produces reaches the observer.
        viewModel.observeStats(viewLifecycleOwner, StatsObserver(this))

        val navigationArguments = navArgs.args
        // An argument of any other type matches neither branch, leaving no stats requested and no
        // toolbar set.
        if (navigationArguments is FeaturedAdsCampaignStats) {
            setupToolbar(
                binding.root,
                navigationArguments.title,
            )
            viewModel.loadStats(
                stats = navigationArguments.stats,
                statsType = navigationArguments.statsType,
            )
        } else if (navigationArguments is com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs) {
            // A tab of a featured advert's statistics (FeaturedAdsStatsHostFragment's pages).
            viewModel.setStats(navigationArguments.stats, navigationArguments.statsType)
        }
    }

    fun setRecyclerVisible(visible: Boolean) {
        if (visible) {
            binding.recyclerView.show()
        } else {
            binding.recyclerView.hide()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
