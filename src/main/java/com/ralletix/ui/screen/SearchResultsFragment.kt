/*
 * Shows search results as a list inside a parent fragment. The results, header and analytics view
 * models are shared with that parent, and the favourites, location and alerts view models are
 * shared with the activity. onViewCreated wires the adapter, layout manager, pagination scroll
 * listener, pull-to-refresh listener and Compose footer, then registers an event consumer, built
 * with this fragment and an index, on each view model. A load error becomes a snackbar or a login
 * screen when adverts are already listed, or replaces the list with an info item and skeleton
 * placeholders when none are. A successful login result sets needsReload, which the next onResume
 * turns into a single loadNextPage call.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.integration.webservice.exception.PreviousTaskStillInProgressException
import com.ralletix.lib.core.exception.MaxPageLoadsReachedException
import com.ralletix.spareroomuk.R
import com.ralletix.ui.util.VerticalLayoutManager
import unnamed.getColorCompat
import com.ralletix.model.business.advert.AbstractAd as Advert
import unnamed.AdvertAnalyticsViewModel
import unnamed.AdvertDisplayHelper
import unnamed.AdvertEntry
import unnamed.AdvertSkeletonItem
import unnamed.ProfileGhostAdvertItem
import unnamed.AlertsViewModel
import unnamed.AuthErrorMapper
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.FavouritesViewModel
import unnamed.InfoItemInfo
import unnamed.InfoItem
import unnamed.ListScreenBinding
import com.ralletix.viewmodel.LocationViewModel
import unnamed.LoginNavigation
import unnamed.MultiTypeAdapter4
import unnamed.OfferedSearchLogin
import unnamed.RefreshListener
import unnamed.SaveSearchHighlightController
import unnamed.PaginationScrollListener as ScrollListener
import unnamed.SearchParams
import unnamed.SearchResultsClickListener
import unnamed.SearchResultsError
import unnamed.SearchResultsEventConsumer
import unnamed.SearchResultsFooter
import unnamed.SearchResultsTask
import unnamed.SearchResultsViewModel
import unnamed.SearchTitleEvent
import unnamed.SearchTracker
import unnamed.ThrowableResult
import unnamed.ViewFinder
import unnamed.NormalListMode
import unnamed.WantedSearchLogin
import unnamed.getSerializableCompat
import unnamed.hide
import unnamed.isDisplayed
import unnamed.navigateForResult
import unnamed.show
import unnamed.showSnackbar
import unnamed.setUpInsets
import unnamed.applyBottomInsets
import unnamed.AnalyticsEventBus
import unnamed.SessionManager2

class SearchResultsFragment : BaseBindingFragment<ListScreenBinding>() {

    companion object {

        /**
         * Passed to navigateForResult when login is needed and matched in onActivityResult to flag
         * a reload.
         */
        private const val REQUEST_CODE_LOGIN = 2

        @JvmStatic
        fun getErrorMessageId(@StringRes defaultMessage: Int, error: Throwable): Int {
            return when(error) {
                is OfflineException -> R.string.no_connection
                is NotLoggedInException -> R.string.please_log_in
                is MaxPageLoadsReachedException -> R.string.no_more_adverts
                is PreviousTaskStillInProgressException -> R.string.previous_task_in_progress
                else -> defaultMessage
            }
        }
    }

    /**
     * These must be assigned before onViewCreated uses adapter and buildListItems uses
     * advertUtils; reading one too early throws UninitializedPropertyAccessException.
     * layoutManager is replaced on every onViewCreated.
     */
    lateinit var advertUtils: AdvertDisplayHelper
    lateinit var layoutManager: VerticalLayoutManager
    lateinit var adapter: MultiTypeAdapter4

    /**
     * Dismissed and set to null in onDestroyView, so it never outlives the view.
     */
    var pageLoader: SaveSearchHighlightController? = null
    /**
     * Set only by a successful login result and cleared in onResume after it triggers one reload.
     */
    var needsReload: Boolean = false

    @Suppress("RedundantModalityModifier")
    lateinit var errorTranslator: AuthErrorMapper
    @Suppress("RedundantModalityModifier")
    lateinit var searchTracker: SearchTracker

    lateinit var sessionManager: SessionManager2

    fun analyticsEventBus(): AnalyticsEventBus = AnalyticsEventBus

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent, such as the map
     * fragment, share one store; requireParentFragment throws if this fragment is not nested.
     */
    val searchViewModel: SearchResultsViewModel by viewModels(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory })
    val toolbarViewModel: unnamed.SearchHeaderViewModel by viewModels(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory })

    /** The results view model, which takes the actions the other screens' view models report. */
    fun viewModel(): SearchResultsViewModel = searchViewModel

    /**
     * Activity-scoped, so these outlive the parent fragment and are shared across the activity's
     * screens.
     */
    private val reportViewModel: FavouritesViewModel by activityViewModels()
    private val locationViewModel: LocationViewModel by activityViewModels()
    private val filterViewModel: AdvertAnalyticsViewModel by viewModels(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory })
    private val alertsViewModel: AlertsViewModel by activityViewModels()

    /**
     * Finds [Advert] for which item is a view belonging to it.
     *
     * @return [Advert] or null if not found.
     */
    fun findItemForView(item: View): Advert? {
        // Yields null when the found object is not an AdvertEntry or has no advertItem.
        return (ViewFinder.find(item) as? AdvertEntry)?.advertItem?.advert
    }

    fun isFlatShareSearch(): Boolean {
        // runCatching turns a failed read into null, so missing arguments, a missing "args" key or
        // a read error all give false; only isOffered == true gives true.
        val params = arguments?.runCatching {
            getSerializableCompat<SearchParams>("args")
        }?.getOrNull()
        return params?.isOffered == true
    }

    fun renderResults(result: SearchResultsError) {
        // Runs first so the refresh spinner and progress bar stop whichever branch follows.
        hideLoadingIndicators()
        when (result) {
            is SearchTitleEvent -> {
                val throwable = result.error
                binding.appBarLayout.toolbar.setTitle(result.title)
                binding.appBarLayout.toolbar.setSubtitle(result.subtitle)
                // With adverts already on screen, the list is kept and the error stays
                // unobtrusive: a NotLoggedInException opens login for the search type, and any
                // other error shows a snackbar.
                if (adapter.advertCount > 0) {
                    if (throwable is NotLoggedInException) {
                        val loginType = if (isFlatShareSearch()) OfferedSearchLogin else WantedSearchLogin

                        LoginNavigation(loginType, 2).let {
                            navigateForResult(this, it, REQUEST_CODE_LOGIN)
                        }
                    } else {
                        showErrorSnackbar(getErrorMessageId(R.string.failed_to_load_adverts, throwable), null, null)
                    }
                } else {
                    // With nothing listed, the refresh layout is hidden and the info view shows
                    // the error item followed by skeleton placeholders.
                    binding.refreshLayout.hide()

                    val info = errorTranslator.toErrorState(throwable, message = getString(R.string.search_results_error))
                    val retryLabel = getString(R.string.retry)
                    val infoItem = InfoItemInfo(info.title, info.message, info.icon, retryLabel, null)

                    // The info adapter's summary click goes to a click listener built with index
                    // 1.
                    binding.infoView.infoAdapter.summaryOnClickListener = SearchResultsClickListener(this, 1)
                    binding.infoView.setItems(buildListItems(infoItem) as List<InfoItem>)
                    binding.infoView.show()
                }
            }

            is ThrowableResult -> {
                // An error from hiding an advert falls back to the hide-failure message.
                showErrorSnackbar(getErrorMessageId(R.string.failed_to_hide_advert, result.throwable), null, null)
            }
        }
    }

    fun hideLoadingIndicators() {
        binding.refreshLayout.isRefreshing = false
        binding.infoView.hide()
        binding.infoView.hide()

        // Animates out only a visible bar, so an already hidden bar is not animated again.
        if (binding.progressBar.isDisplayed()) {
            binding.progressBar.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom)
            binding.progressBar.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return bindView(ListScreenBinding.inflate(inflater, group, false))
    }

    /**
     * Builds the info view's items: the optional info item first, then as many skeleton adverts as
     * advertUtils gives for that case. Offered searches use a camera placeholder, and other
     * searches use an account outline. Example with an info item and a count of 3: [info, skeleton
     * 0 with margin 0, skeleton 1 and skeleton 2 with margin_medium each]. Without an info item,
     * every skeleton gets margin_medium.
     */
    fun buildListItems(infoItem: InfoItemInfo?) = arrayListOf<Any>().apply {
        if (infoItem != null) add(infoItem)
        val mode = NormalListMode
        val count = advertUtils.skeletonItemCount(infoItem != null, mode)

        val placeholderIcon = if (isFlatShareSearch()) R.drawable.ic_camera else R.drawable.ic_account_male_outline

        repeat(count) { position ->

            val topMargin = when {
                position == 0 && infoItem != null -> 0
                else -> getDimensionPixelSize2(R.dimen.margin_medium)
            }

            add(ProfileGhostAdvertItem(AdvertSkeletonItem(position, imageRes = placeholderIcon, marginTop = topMargin)))
        }
    }

    fun loadNextPage() {
        // Launches a results task on the store shared with the parent fragment.
        val store = searchViewModel.store
        store.launch(SearchResultsTask(store, null, 1))
    }

    fun showErrorSnackbar(@StringRes message: Int, listener: View.OnClickListener?, action: String?) {
        // Anchored to the recycler view, so it shows over the list.
        binding.recyclerView.showSnackbar(getString(message), action = action, listener = listener)
    }

    override fun onDestroyView() {
        // Releases the adapter, layout manager, scroll and refresh listeners before super so the
        // destroyed view keeps no references to them; onViewCreated sets them again for the next
        // view.
        pageLoader?.dismiss()
        pageLoader = null

        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        binding.recyclerView.clearOnScrollListeners()

        binding.refreshLayout.setOnRefreshListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        setUpInsets(view)

        // The adapter is set up before it is attached to the recycler view. Advert and
        // broaden-search clicks go to click listeners built with this fragment and an index, and
        // other clicks go to searchViewModel.onClick.
        adapter.setUp(
            context = requireActivity(),
            advertClickListener = SearchResultsClickListener(this, 2),
            broadenSearchClickListener = SearchResultsClickListener(this, 3),
            onClick = searchViewModel::onClick
        )

        layoutManager = VerticalLayoutManager(1)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Clearing first keeps exactly one pagination listener attached.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(ScrollListener(this, layoutManager, 4))

        binding.refreshLayout.setColorSchemeColors(getColorCompat(R.color.orient_to_swamp))
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.white_to_tower_grey)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(9, this))

        applyBottomInsets(binding.rootView)
        (binding.footer.content as ComposeView).setContent {
            SearchResultsFooter(this)
        }

        // Bound to viewLifecycleOwner, so these observers stop with the view and are registered
        // again on the next onViewCreated.
        searchViewModel.observeAdverts(viewLifecycleOwner, SearchResultsEventConsumer(this, 0))
        searchViewModel.observeErrors(viewLifecycleOwner, SearchResultsEventConsumer(this, 1))

        reportViewModel.observe(viewLifecycleOwner, SearchResultsEventConsumer(this, 2))
        filterViewModel.observe(viewLifecycleOwner, SearchResultsEventConsumer(this, 3))
        alertsViewModel.observeEvents(viewLifecycleOwner, SearchResultsEventConsumer(this, 4))
        locationViewModel.observe(viewLifecycleOwner, SearchResultsEventConsumer(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the load, so one login result gives exactly one reload.
        if (needsReload) {
            loadNextPage()
            needsReload = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only an OK result that carries data counts; a cancelled login leaves needsReload
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_LOGIN -> needsReload = true
            }
        }
    }
}
