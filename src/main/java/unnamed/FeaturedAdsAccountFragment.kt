/*
 * Shows the featured ads campaign as a card list in a RecyclerView, with a progress bar while
 * loading, snackbar messages, an info bottom sheet and navigation to a stats screen. onViewCreated
 * builds the adapter and list, hands the activity-scoped featured ads model to the shared state as
 * its store, registers five CampaignObserver variants against the view lifecycle, and then calls
 * refresh. refresh starts a load only when the state says one is needed, and it swaps the list and
 * info view for the progress bar first.
 */
package unnamed

import com.ralletix.ui.screen.InfoBottomSheet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseFragment
import unnamed.show as visible
import unnamed.BaseBottomSheetFragment as BottomSheetBase
import com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs

class FeaturedAdsAccountFragment : BaseFragment<FeaturedAdsAccountBinding>() {

    val featuredAdsViewModel: ViewModelHolder2 by activityViewModels()
    var pendingAction: Any? = null
    /** The activity's featured ads model, whose campaign the adverts tab shows. */
    internal val featuredAds: com.ralletix.viewmodel.FeaturedAdsViewModel by activityViewModels()
    internal val hostViewModel: ObservableViewModel by activityViewModels()
    internal val statsViewModel: ObservableViewModel by activityViewModels()

    lateinit var adapter: CardAdapter

    lateinit var viewModelFactory: AuthErrorMapper
    /**
     * imageLoader and animation are read when the adapter is built in onViewCreated, so both must
     * be assigned before then or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: DrawableImageLoader
    lateinit var animation: Animation

    fun refresh() {
        // When no load is needed nothing happens, so repeated calls leave the current views as
        // they are.
        if (featuredAdsViewModel.state.isLoadNeeded()) {
            binding.recyclerView.hide()
            binding.infoView.hide()
            binding.progressBar.visible()
            featuredAdsViewModel.state.load()
        }
    }

    fun showInfoSheet(kind: PaymentMode) {
        val args = FeaturedAdsInfoArgs(kind)
        val sheet: BottomSheetBase = InfoBottomSheet()
        sheet.putArgs(args, null)
        // It is shown through childFragmentManager under a fixed tag, so the sheet belongs to this
        // fragment.
        sheet.show(childFragmentManager, "InfoBottomSheet")
    }

    fun hideList() {
        binding.recyclerView.hide()
    }

    fun showMessage(message: String) {
        SnackbarHelper.showSnackbar(binding.recyclerView, message)
    }

    fun navigateToStats(kind: PollResult) {
        // A null statsList becomes an empty list, so the stats screen always receives a list.
        navigate(R.id.featuredAdsStatsHostFragment, FeaturedAdsStatsTabArgs(featuredAdsViewModel.state.statsList.orEmpty(), kind))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FeaturedAdsAccountBinding.inflate(inflater, container, false)
        return bindingFor(binding)
    }

    override fun onDestroyView() {
        // Layout manager and adapter are detached before super so the RecyclerView lets go of
        // them, and of the fragment the adapter holds, as the view is destroyed.
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter =
            CardAdapter(
                this,
                FeaturedAdsItemListener(this, 1),
                FeaturedAdsAction2(6, this),
                imageLoader,
                animation,
                ItemComparator(1),
            )
        with(binding) {
            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified this is needed because inside run a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@FeaturedAdsAccountFragment.adapter
                // With no item animator, item changes appear without animation.
                itemAnimator = null
            }
        }

        // The store is set before the observers and refresh, so a load that refresh starts already
        // uses the activity's model.
        featuredAdsViewModel.state.store = featuredAds.model
        featuredAdsViewModel.state.observeUpdates(viewLifecycleOwner, CampaignObserver(this, 0))
        featuredAdsViewModel.state.observeResults(viewLifecycleOwner, CampaignObserver(this, 1))
        featuredAdsViewModel.state.observeErrors(viewLifecycleOwner, CampaignObserver(this, 2))

        hostViewModel.observe(viewLifecycleOwner, CampaignObserver(this, 3))
        statsViewModel.observe(viewLifecycleOwner, CampaignObserver(this, 4))
        // This runs last so the progress bar and any load start only after the list and observers
        // exist.
        refresh()
    }
}
