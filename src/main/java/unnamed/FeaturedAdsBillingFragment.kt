/*
 * Shows the featured-ads billing list in a recycler and keeps its progress, info and list views in
 * step with a billing view model shared with the parent fragment. onViewCreated builds the adapter
 * and wires pagination. It routes view state, events and shared-model updates into
 * PaymentStateObserver with kinds 0, 1 and 2, and those observers call back into the visibility
 * and message helpers here. Loading starts in onResume and on retry through loadIfNeeded, which
 * checks the view model's request flag and current state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R

import javax.inject.Inject
import unnamed.BindingFragment as BaseFragment

class FeaturedAdsBillingFragment : BaseFragment<SearchBinding>() {

	lateinit var adapter: CardAdapter

	@Inject
	lateinit var errorTranslator: ErrorTranslator

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var animation: Animation

	/**
	 * Scoped to the parent fragment, so sibling fragments under the same parent share this
	 * instance.
	 */
	val billingViewModel: CardViewModel2 by viewModels({ requireParentFragment() })

	private val sharedViewModel: ObservableViewModel by viewModels({ requireParentFragment() })

	/**
	 * Activity-scoped, so it outlives this fragment.
	 */
	private val featuredAdsViewModel by activityViewModels<com.ralletix.viewmodel.FeaturedAdsViewModel>()
	fun featuredViewModel(): com.ralletix.viewmodel.FeaturedAdsViewModel = featuredAdsViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.featured_ads_billing_fragment, container, false)

		return bindRoot(SearchBinding.bind(view))
	}

	override fun onDestroyView() {
		// Detaching the layout manager and adapter means the recycler no longer holds them after
		// the view is destroyed.
		binding!!.recyclerView.layoutManager = null
		binding!!.recyclerView.adapter = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()

		loadIfNeeded(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		adapter = CardAdapter(
			this,
			{ campaign: Any? -> billingViewModel.uiHolder.viewModel.selectCampaign(campaign, false) },
			{ loadIfNeeded(this) },
			imageLoader,
			animation,
			{ }
		)

		val layoutManager = LinearLayoutManager(requireContext())

		binding!!.recyclerView.setHasFixedSize(true)
		binding!!.recyclerView.layoutManager = layoutManager
		binding!!.recyclerView.itemAnimator = null
		binding!!.recyclerView.adapter = adapter
		binding!!.recyclerView.addOnScrollListener(
			PaginationScrollListener(
				layoutManager,
				this, 1
			)
		)

		billingViewModel.observeViewState(viewLifecycleOwner, PaymentStateObserver(this, 0))
		billingViewModel.observeEvents(viewLifecycleOwner, PaymentStateObserver(this, 1))

		sharedViewModel.observe(viewLifecycleOwner, PaymentStateObserver(this, 2))
	}

	/** Loads the billing screen again after a failed load. */
	fun onRetryClick() {
		// Hides the list and info view and shows full-screen progress before retrying, the same
		// steps loadIfNeeded takes.
		setRecyclerVisible(false)
		binding!!.infoView.hide()
		setProgressVisible(true)
		billingViewModel.uiHolder.retry()
	}

	fun setBottomProgressVisible(visible: Boolean) {
		if (visible) {
			binding!!.bottomProgressBar.show()

			val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
			binding!!.bottomProgressBar.animation = animation
		} else {
			// Animates out only when the bar is visible, so a repeated hide does not replay the
			// slide-out.
			if (binding!!.bottomProgressBar.isVisible) {
				val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom)

				binding!!.bottomProgressBar.animation = animation

				binding!!.bottomProgressBar.hide()
			}
		}
	}

	fun setProgressVisible(visible: Boolean) {
		if (visible) {
			binding!!.progressBar.show()
		} else {
			binding!!.progressBar.hide()
		}
	}

	fun setRecyclerVisible(visible: Boolean) {
		if (visible) {
			binding!!.recyclerView.show()
		} else {
			binding!!.recyclerView.hide()
		}
	}

	fun showMessage(message: String) {
		binding!!.recyclerView.showSnackbar(message)
	}

	companion object {
		// Shows the full-screen progress and (re)loads unless a load was already requested
		// or loaded results are on screen
		fun loadIfNeeded(fragment: FeaturedAdsBillingFragment) {
			if (!fragment.billingViewModel.uiHolder.viewModel.loadRequested) {
				val viewModel = fragment.billingViewModel.uiHolder.viewModel
				// A load happens when a request is still in flight or the state is anything but
				// Loaded. For example, an error state triggers a reload, while a Loaded state with
				// nothing in flight does nothing.
				val state = viewModel.inFlight() || viewModel.stateHolder.currentValue() !is ResultState.Loaded

				if (state) {
					fragment.setRecyclerVisible(false)
					fragment.binding!!.infoView.hide()
					fragment.setProgressVisible(true)

					val uiHolder = fragment.billingViewModel.uiHolder

					// With an empty state, retry runs the whole load. Otherwise the stored
					// selected campaign is re-selected with true, and if none is selected nothing
					// loads while the progress stays shown.
					if (uiHolder.isEmptyState()) {
						uiHolder.retry()
					} else {
						val selectedIndex = uiHolder.selectedCampaign()

						if (selectedIndex != null){
							uiHolder.viewModel.selectCampaign(selectedIndex, true)
						}
					}
				}
			}
		}
	}
}
