/*
 * Loads further pages for five list screens when their RecyclerView reaches its last item. The
 * mode picks which fragment type host is cast to, which pager's loading and has-more flags are
 * read, and how the next load starts. Loads start from two paths: onScrolled, whenever a scroll
 * leaves the list at its end, and onScrollStateChanged through checkLoadMore when a drag begins
 * there. Both paths require a non-empty list, more data available and no load running. In search
 * mode, settling also posts CollapsedHeader to the toolbar view model once the list is six or more
 * items down.
 */
package unnamed

import unnamed.ViewUtils as HomeUtils
import android.view.animation.AnimationUtils
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.InterestsFragment
import com.ralletix.ui.screen.SearchResultsFragment

class PaginationScrollListener : RecyclerView.OnScrollListener {

    /**
     * Source of the item count and last visible position used by every end-of-list check.
     */
    val layoutManager: RecyclerView.LayoutManager
    /**
     * Must be set, and of the fragment type matching mode, before any load check runs, because
     * every mode casts it to a non-null fragment type.
     */
    var host: BindingFragment<*>? = null
    /**
     * Selects one of the MODE constants; any value other than 0 to 3 falls into the search branch
     * of every when.
     */
    var mode: Int = 0

    /**
     * Leaves mode at 0 (featured) and host null.
     */
    constructor(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(host: BindingFragment<*>, manager: LinearLayoutManager, mode: Int) : this(manager) {
        this.mode = mode
        this.host = host
    }

    /**
     * Same effect as the constructor above; only the parameter order differs.
     */
    constructor(manager: LinearLayoutManager, host: BindingFragment<*>, mode: Int) : this(manager) {
        this.mode = mode
        this.host = host
    }

    /** The billing screen's list: the mode follows from the host. */
    constructor(manager: LinearLayoutManager, host: FeaturedAdsBillingFragment) : this(manager, host, MODE_BILLING)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            MODE_SEARCH -> {
                checkLoadMore(recyclerView, newState)
                // State 0 is idle, so the header check runs once a scroll settles.
                if (newState == 0) {
                    val frag = host as SearchResultsFragment
                    if (frag.isFlatShareSearch()) {
                        val headerView = (frag.binding!! as ListScreenBinding).searchHeader
                        if ((headerView.content as ComposeView).height > 0) {
                            val lm = frag.layoutManager
                            val anchor = lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition())
                            val pos = if (anchor == null) -1 else lm.getPosition(anchor)
                            // For example, a first fully visible item at position 6 collapses the
                            // header, while position 5, or -1 when no such view is found, leaves
                            // it as it is.
                            if (pos >= 6) {
                                val vm = frag.toolbarViewModel
                                vm.headerState.post(CollapsedHeader)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                checkLoadMore(recyclerView, newState)
                return
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isAtEnd(recyclerView)) {
            recyclerView.stopScroll()
            // getItemCount() > 0 keeps an empty list from triggering a load, and the loading check stops the
            // same page being requested twice while a request is in flight.
            if (layoutManager.getItemCount() > 0 && isLoadMoreEnabled() && !isLoading()) {
                loadMore()
            }
        }
    }

    fun isLoading(): Boolean {
        return when (mode) {
            MODE_FEATURED -> (host as FeaturedAdsFragment).featuredViewModel().featuredAds.adsPager.isLoading
            MODE_BILLING -> (host as FeaturedAdsBillingFragment).billingViewModel.featuredAds.billingPager.isLoading
            MODE_INTERESTS -> (host as InterestsFragment).interestsViewModel.interests.isLoading
            MODE_MY_ADS -> (host as MyAdvertsFragment).getViewModel().adverts.isLoading
            else -> (host as SearchResultsFragment).searchViewModel.results.isLoading
        }
    }

    fun isLoadMoreEnabled(): Boolean {
        return when (mode) {
            MODE_FEATURED -> (host as FeaturedAdsFragment).featuredViewModel().featuredAds.adsPager.canLoadMore
            MODE_BILLING -> (host as FeaturedAdsBillingFragment).billingViewModel.featuredAds.billingPager.hasNextPage
            MODE_INTERESTS -> (host as InterestsFragment).interestsViewModel.interests.hasMore
            MODE_MY_ADS -> (host as MyAdvertsFragment).getViewModel().adverts.moreAvailable
            else -> (host as SearchResultsFragment).searchViewModel.results.hasMoreResults
        }
    }

    /**
     * Each branch first shows its own bottom progress indicator and then asks the matching pager
     * for the next page. The featured and billing pagers get the current item and skip the request
     * when it is null. Search only loads when shouldLoadMore(false) is true.
     */
    fun loadMore() {
        when (mode) {
            MODE_FEATURED -> {
                val frag = host as FeaturedAdsFragment
                frag.setProgressVisible(true)
                val vm = frag.featuredViewModel()
                var next = vm.featuredAds.currentItem()
                if (next != null) {
                    vm.featuredAds.adsPager.loadPage(next, false)
                }
                return
            }
            MODE_BILLING -> {
                val frag = host as FeaturedAdsBillingFragment
                frag.setBottomProgressVisible(true)
                val vm = frag.billingViewModel
                var next = vm.featuredAds.currentItem()
                if (next != null) {
                    vm.featuredAds.billingPager.loadNext(next, false)
                }
                return
            }
            MODE_INTERESTS -> {
                val frag = host as InterestsFragment
                HomeUtils.show((frag.binding!! as InterestsBinding).searchBottomProgressBar)
                val anim = AnimationUtils.loadAnimation(frag.requireContext(), R.anim.slide_in_from_bottom)
                (frag.binding!! as InterestsBinding).searchBottomProgressBar.setAnimation(anim)
                val interests = frag.interestsViewModel.interests
                InterestsPager.launchPageLoad(interests, InterestsPageLoad(interests, null, 0))
                return
            }
            MODE_MY_ADS -> {
                val frag = host as MyAdvertsFragment
                HomeUtils.show((frag.binding!! as MyAdvertsBinding).myAdvertsBottomProgressBar)
                val anim = AnimationUtils.loadAnimation(frag.requireActivity(), R.anim.slide_in_from_bottom)
                (frag.binding!! as MyAdvertsBinding).myAdvertsBottomProgressBar.setAnimation(anim)
                val adverts = frag.getViewModel().adverts
                adverts.launchRequest(block = LoadTask(3, adverts, null, false), onError = LoadCallback(18))
                return
            }
            else -> {
                val frag = host as SearchResultsFragment
                HomeUtils.show((frag.binding!! as ListScreenBinding).progressBar)
                val animation = AnimationUtils.loadAnimation(frag.requireContext(), R.anim.slide_in_from_bottom)
                (frag.binding!! as ListScreenBinding).progressBar.setAnimation(animation)
                val vm = frag.searchViewModel.results
                if (vm.shouldLoadMore(false)) {
                    vm.launchLoad(ResultsPageLoad(vm, null, 1))
                }
                return
            }
        }
    }

    /**
     * Applies the same conditions as onScrolled, but only when the new state is 1 (dragging), so a
     * drag that starts while already at the end can still load.
     */
    fun checkLoadMore(recyclerView: RecyclerView, newState: Int) {
        if (isAtEnd(recyclerView) && newState == 1 && layoutManager.getItemCount() > 0 && isLoadMoreEnabled() && !isLoading()) {
            loadMore()
        }
    }

    /**
     * True only when the last fully visible item is the last adapter item and the list cannot
     * scroll further down. Non-linear layout managers give -1, which matches only when getItemCount() is 0.
     */
    fun isAtEnd(view: RecyclerView): Boolean {
        val lm = layoutManager
        val lastVisible = if (lm is LinearLayoutManager) {
            lm.findLastCompletelyVisibleItemPosition()
        } else {
            -1 // NO_POSITION
        }
        // For example, with 20 items, a last fully visible position of 19 and no room to scroll
        // down gives true; position 18 gives false.
        return lastVisible == lm.getItemCount() - 1 && !view.canScrollVertically(1)
    }

    /**
     * Values passed as mode by the constructors; the billing constructor sets 1 itself.
     */
    private companion object {
        const val MODE_FEATURED = 0
        const val MODE_BILLING = 1
        const val MODE_INTERESTS = 2
        const val MODE_MY_ADS = 3
        const val MODE_SEARCH = 4
    }
}
