/*
 * Shows one featured advert's details as a vertical card list. The arguments bundle supplies the
 * title, campaign and advert ids. loadAdvert hides the content, shows the progress bar and asks
 * the fragment-scoped view model to fetch. Observers registered in onViewCreated against the view
 * lifecycle then handle the results. A status picked in an options sheet is written into the
 * activity-scoped campaign view model as a delivered result.
 */
package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.OptionCategory
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.OptionsBottomSheetViewModel
import javax.inject.Inject
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.CampaignViewModel
import unnamed.CardAdapter
import unnamed.CardViewModel
import unnamed.DeliveredResult
import unnamed.ErrorTranslator
import unnamed.FeaturedAdsAdvertDetailsArgs
import unnamed.FeaturedAdsAdvertDetailsBinding
import com.ralletix.model.business.fads.FeaturedAdsStatsTabArgs
import unnamed.FeaturedAdsViewModel3
import unnamed.ImageLoader
import unnamed.ItemBinding
import unnamed.FeaturedAdsClickListener
import unnamed.ViewTextChangeHandler
import unnamed.LoadedItemsState
import unnamed.FeaturedAdsObserver2
import unnamed.ObservableViewModel
import unnamed.PollResult
import unnamed.ResultDelivered
import unnamed.AndroidUtils
import unnamed.current
import unnamed.setGone
import unnamed.setHidden
import unnamed.setVisible
import unnamed.setupToolbar
import unnamed.model
import unnamed.observeItems
import unnamed.observeCampaign
import unnamed.fetch

class FeaturedAdsAdvertDetailsFragment : BaseBindingFragment<FeaturedAdsAdvertDetailsBinding>() {

    /**
     * Read afresh from the arguments bundle on each access. Any exception or wrong type yields
     * null, and the !! then throws, so the fragment must be created with a
     * FeaturedAdsAdvertDetailsArgs under "args".
     */
    private val args: FeaturedAdsAdvertDetailsArgs
        get() {
            val arguments = requireArguments()
            val result = runCatching {
                if (AndroidUtils.isTiramisuOrLater()) {
                    arguments.getSerializable("args", FeaturedAdsAdvertDetailsArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("args") as? FeaturedAdsAdvertDetailsArgs
                }
            }.getOrNull()
            return result!!
        }

    /**
     * Scoped to this fragment, so its loaded state survives view recreation but not removal of the
     * fragment. The other view models are shared across the activity.
     */
    val advertDetailsViewModel: FeaturedAdsViewModel3 by viewModels()

    private val featuredAdsViewModel: CardViewModel by activityViewModels()

    private val campaignViewModel: CampaignViewModel by activityViewModels()

    private val statsViewModel: ObservableViewModel by activityViewModels()

    /** The options sheets' results: the status sheet's pick comes back through them. */
    private val optionsViewModel: OptionsBottomSheetViewModel by activityViewModels()


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var animation: Animation

    @Inject
    lateinit var extraHelper : ErrorTranslator

    val errorTranslator: ErrorTranslator
        get() = extraHelper

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeaturedAdsAdvertDetailsBinding.inflate(inflater, container, false).attachBinding()

    /**
     * Detaching the layout manager and adapter leaves the destroyed view holding no reference to
     * them. A new adapter is built on the next onViewCreated.
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            binding.root,
            args.title,
            subtitle = getString(R.string.advert_ref_placeholder, args.advertId)
        )
        val clickListener = FeaturedAdsClickListener(this, 1)
        val filter = ViewTextChangeHandler(7, this)
        val itemBinding = ItemBinding()
        adapter = CardAdapter(this, clickListener, filter, imageLoader, animation, itemBinding)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            // With no item animator, list changes appear at once without change animations.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@FeaturedAdsAdvertDetailsFragment.adapter
        }
        binding.root.setHidden()
        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed and is registered again with the next view.
        advertDetailsViewModel.observeItems(viewLifecycleOwner, FeaturedAdsObserver2(this, 0))
        advertDetailsViewModel.observeCampaign(viewLifecycleOwner, FeaturedAdsObserver2(this, 1))
        campaignViewModel.observe(viewLifecycleOwner, FeaturedAdsObserver2(this, 2))
        // The status picked is the result its receiver (kind 2) reads: its status is the option's id.
        optionsViewModel.observe(viewLifecycleOwner) {
            // single() throws unless the pick carries exactly one item. Picks from other option
            // categories are ignored.
            if (it.category == OptionCategory.FadsAdvertStatus) campaignViewModel.campaign.value = ResultDelivered(DeliveredResult(it.items.single().id))
        }
        // The unchecked cast lets this observer be registered on a view model whose value type is
        // not known here.
        statsViewModel.observe(viewLifecycleOwner, FeaturedAdsObserver2(this, 3) as androidx.lifecycle.Observer<Any>)
        loadAdvert()
    }

    fun loadAdvert() {
        advertDetailsViewModel.model.run {
            // A recreated view reuses results the view model already holds: when it is idle and
            // has a LoadedItemsState, nothing is refetched. A fetch still starts if a request is
            // in flight or the last state was not a loaded one.
            if (!isBusy && itemsLiveData.current() is LoadedItemsState) {
                return
            }
        }
        // List and info view are hidden and the progress bar is shown while the request runs.
        binding.run {
            recyclerView.setGone()
            infoView.setGone()
        }
        setProgressVisible(true)
        advertDetailsViewModel.fetch(campaignId = args.campaignId, campaignBid = args.campaignBid, advertId = args.advertId)
    }

    fun navigateToStats(action: PollResult) {
        navigate(
            resourceId = R.id.featuredAdsStatsHostFragment,
            argument = FeaturedAdsStatsTabArgs(
                stats = advertDetailsViewModel.model.dailyStats ?: emptyList(),
                statsType = action
            )
        )
    }

    /** The view models the screen's observers read: the advert details one, which holds the featured ads handler. */
    fun screenModels(): FeaturedAdsViewModel3 = advertDetailsViewModel

    /** A triggered event from the stats screen reloads the advert. */
    fun onEventTriggered() = loadAdvert()

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    fun setProgressVisible(visible: Boolean) { binding.progressBar.visibility = if (visible) VISIBLE else GONE }

    fun setListVisible(visible: Boolean) {
        if (visible) binding.recyclerView.setVisible() else binding.recyclerView.setGone()
    }
}
