/*
 * Shows featured-ad statistics in a RecyclerView backed by ChartAdapter. onViewCreated builds the
 * adapter, wires the list, registers a StatsObserver with the view lifecycle, then reads
 * FeaturedAdsStatsTabArgs from the arguments and passes its stats to the view model. onDestroyView
 * detaches the adapter before the view goes away.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs

class FeaturedAdsStatsFragment : BindingFragment<FeaturedAdsStatsFragmentBinding>() {

    private val viewModel: com.ralletix.viewmodel.FeaturedAdsStatsViewModel by viewModels()

    lateinit var adapter: ChartAdapter

    fun setRecyclerVisible(visible: Boolean) {
        if (visible) binding.recyclerView.show()
        else binding.recyclerView.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = attachBinding(FeaturedAdsStatsFragmentBinding.inflate(inflater, container, false))

    override fun onDestroyView() {
        // Setting the adapter to null drops the RecyclerView's reference to it, so the adapter is
        // not kept attached to a destroyed view.
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        adapter = ChartAdapter(ChartAdapter.STATS_TYPE, 1)

        with(binding) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter
        }

        viewModel.observe(
            viewLifecycleOwner,
            StatsObserver(
                10,
                this
            )
        )

        val bundle = requireArguments()
        // From API 33 the typed getSerializable overload is used, and older levels use the untyped
        // one with a safe cast. Any exception or missing value becomes null, and the !! then
        // throws.
        val args = runCatching {
            if (AndroidUtils.isTiramisuOrLater()) {
                bundle.getSerializable("args", FeaturedAdsStatsTabArgs::class.java)
            } else {
                bundle.getSerializable("args") as? FeaturedAdsStatsTabArgs
            }
        }.getOrNull()!!

        viewModel.setStats(
            stats = args.stats,
            statsType = args.statsType
        )
    }
}
