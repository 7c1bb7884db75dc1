/*
 * Shows an area's bid ranking chart. The arguments supply the ranking and the current bid, the
 * view model loads the chart, and each list it emits goes to a RecyclerView adapter. The header
 * shows the area name, and back pops the parent stack. The list is wired up in onViewCreated and
 * unwired in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BindingFragment as BaseBindingFragment

class BidRankingFragment : BaseBindingFragment<BidRankingBinding>() {
    private val viewModel: BidRankingViewModel by viewModels()
    lateinit var adapter: ChartAdapter
    /**
     * Parsed on first use in onViewCreated; requireArguments throws if no arguments were set.
     */
    private val bidRankingState by lazy { BidRankingArgs.fromBundle(requireArguments()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val by = BidRankingBinding.inflate(inflater, group)
        return attachBinding(by)
    }

    override fun onDestroyView() {
        // Clearing the layout manager and adapter before super runs drops the list's references to
        // them once the view goes away.
        binding!!.list.setLayoutManager(null)
        binding!!.list.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        binding!!.header.setTitle(bidRankingState.ranking.area.name)
        binding!!.header.setOnBackClick { parentFragmentManager.popBackStack() }
        adapter = ChartAdapter.create(requireContext())
        binding!!.list.setLayoutManager(LinearLayoutManager(context))
        binding!!.list.setAdapter(adapter)
        viewModel.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getRankingChart(bidRankingState.ranking, bidRankingState.currentBid)
    }
}
