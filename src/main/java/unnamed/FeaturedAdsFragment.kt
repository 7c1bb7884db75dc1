/*
 * Shows a paged list of featured adverts in a RecyclerView, with an info view for empty results
 * and a bottom progress bar for loading. onViewCreated builds the CardAdapter, attaches it with a
 * pagination scroll listener, registers three FeaturedAdsObserver3 instances on the
 * activity-scoped view models, then asks for the first page. loadNextPage decides whether the
 * shared advertsLoader should fetch more. updateVisibility and setProgressVisible switch the info
 * view, list and progress bar between states. onDestroyView detaches the adapter and layout
 * manager from the list.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R

import java.util.ArrayList

import javax.inject.Inject
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.gone as toGone
import unnamed.show as toVisible

class FeaturedAdsFragment : BaseBindingFragment<FeaturedAdsBinding>() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CardAdapter

    @Inject lateinit var tracker: Cancellable

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var animation: Animation
    @Inject lateinit var advertUtils: AdvertUtils

    /**
     * The progress bar is always hidden, the info view appears only for an empty result, and the
     * list appears only when isItemScroll is set, so a call with both defaults hides all three.
     */
    fun updateVisibility(
        isItemScroll: Boolean = false,
        isEmptyResult: Boolean = false
    ) {
        binding!!.let {
            it.infoView.toGone()

            if (isEmptyResult) {
                // The info view gets skeleton rows with no leading info item.
                it.infoView.setItems(buildAdapterItems(null))
                it.infoView.toVisible()
            } else {
                it.infoView.toGone()
            }

            setProgressVisible(false)

            if (isItemScroll) {
                it.recyclerView.toVisible()
            } else {
                it.recyclerView.toGone()
            }
        }
    }

    /**
     * Puts the optional info item first, then one ghost advert per skeleton slot. The slot count
     * comes from skeletonItemCount and depends on whether an info item is present. For example, if
     * it returns 3 with no info item, the list is SpaceItem, SpaceItem12, then three ghosts, which
     * is 5 items. With an info item and 3 slots, the list is the info item plus three ghosts,
     * which is 4 items. A count of zero or less leaves only the info item.
     */
    fun buildAdapterItems(infoItemInfo: InfoItemInfo?): ArrayList<Any> {
        val items = ArrayList<Any>()

        infoItemInfo?.let {
            items.add(it)
        }

        val pageSize = advertUtils.skeletonItemCount(infoItemInfo != null, NormalListMode)

        for (position in 0 until pageSize) {
            // The first page without an info item starts with spacing before the ghost adverts
            if (position == 0 && infoItemInfo == null) {
                items.add(
                    SpaceItem(
                        id = position,
                        height = dimensionPixelSize(R.dimen.margin)
                    )
                )
                val flexItem = SpaceItem12(position = position)
                items.add(flexItem)
            }

            val item = AdvertGhostItem7(position, null)

            items.add(item)
        }

        return items
    }

    /**
     * Scoped to the activity, so fragments in the same activity share one instance, and it
     * survives recreation of this view.
     */
    private val featuredAdsViewModel by activityViewModels<com.ralletix.viewmodel.FeaturedAdsViewModel>()
    fun featuredViewModel(): com.ralletix.viewmodel.FeaturedAdsViewModel = featuredAdsViewModel

    private val eventViewModel by activityViewModels<ObservableViewModel>()

    /**
     * Loads only when more pages exist and the loader is either not already loading or its last
     * load-more failed. A failed load-more can therefore be retried even while the state still
     * reads as loading.
     */
    fun loadNextPage() {
        val baseModel = featuredViewModel().model

        if (baseModel.advertsLoader.isOnLastPage.not() &&
            (baseModel.advertsLoader.hasErrorOnLoadMore() || baseModel.advertsLoader.state.current() !is LoadingState)
        ) {
            when {
                // Without valid search parameters, loading falls back to the last campaign. If
                // there is no campaign, nothing is requested.
                baseModel.hasValidSearchParametersAcquired() -> {
                    baseModel.loadPage()
                }
                else -> {
                    val campaign = baseModel.lastCampaign()
                    if (campaign != null) {
                        baseModel.advertsLoader.loadPageForCampaign(campaign, true)
                    }
                }
            }
        }
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding!!.let {
            when (isVisible) {
                true -> {
                    it.bottomProgressBar.toVisible()
                    it.bottomProgressBar.animation = AnimationUtils.loadAnimation(
                        context,
                        R.anim.slide_in_from_bottom
                    )
                }

                else -> {
                    // The slide-out animation is set only when the bar is visible, so hiding a bar
                    // that is already hidden does not replay it.
                    if (it.bottomProgressBar.isVisible) {
                        it.bottomProgressBar.animation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_out_to_bottom
                        )

                        it.bottomProgressBar.toGone()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return attachBinding(FeaturedAdsBinding.inflate(inflater, container, false))
    }

    override fun onDestroyView() {
        // binding!! throws if the binding is already null, so this must run before
        // super.onDestroyView().
        binding!!.let {
            it.recyclerView.layoutManager = null
            it.recyclerView.adapter = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = CardAdapter(
            this,
            NavigationClickListener(this, 0),
            VerticalPaddingSpace(2),
            imageLoader,
            animation,
            VerticalPaddingSpace(1)
        )

        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.let { binding ->
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addOnScrollListener(
                PaginationScrollListener(
                    layoutManager,
                    this,
                    0
                )
            )
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view. The integer
        // argument selects which of three behaviours each instance performs.
        featuredViewModel().observePageEvents(viewLifecycleOwner, FeaturedAdsObserver3(this, 0))

        featuredViewModel().observePagingData(viewLifecycleOwner, FeaturedAdsObserver3(this, 1))

        eventViewModel.observe(viewLifecycleOwner, FeaturedAdsObserver3(this, 2))

        // Runs after the observers are registered, so the first page's results reach them.
        loadNextPage()
    }
}
