/*
 * Shows the top ten of a ranking in a bottom sheet, titled with the ranking's area name. The
 * ranking and current bid from the navigation args go to RankingsViewModel.rankingList. Each
 * result it emits replaces the adapter's list and animates the toolbar title.
 */
package com.ralletix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.ralletix.viewmodel.RankingsViewModel
import unnamed.BottomSheetRankingBinding
import unnamed.RankingAdapter
import unnamed.BaseBottomSheet as RankingBaseSheet
import unnamed.RankingBottomSheetArgs

class RankingBottomSheet : RankingBaseSheet<BottomSheetRankingBinding>() {

    private val rankingsViewModel by viewModels<RankingsViewModel>()
    private val argsLazy by navArgs<RankingBottomSheetArgs>()
    /**
     * Plain getter over the navArgs delegate, so every use reads the same lazily parsed args.
     */
    private val args get() = argsLazy

    lateinit var adapter: RankingAdapter

//region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindRoot(BottomSheetRankingBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = args.ranking.ranking.area.name
        binding.toolbar.navigationOnClickListener = { dismiss() }

        adapter = RankingAdapter(requireContext())
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity(), VERTICAL, false)
            adapter = this@RankingBottomSheet.adapter
        }
        rankingsViewModel.observe(viewLifecycleOwner) {
            adapter.submitList(it.topTen)
            binding.toolbar.animateToTitle()
        }
        // Requested on every view creation, including a recreated view, with no guard on the view
        // model's existing state.
        rankingsViewModel.rankingList(
            ranking = args.ranking.ranking,
            currentBid = args.ranking.currentBid,
        )
    }

    /**
     * Clears the RecyclerView's layout manager and adapter before the view is destroyed, as the
     * adapter field outlives the view.
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
    //endregion

    companion object {
        const val INITIAL = 0
    }
}
