/*
 * Drives a screen that lists searches with a search box and a suggestions panel, and sends the
 * user on to search results or an advert. onCreate reads the arguments once and keeps any pending
 * search, and onViewCreated wires adapters, listeners and observers in that order, then navigates
 * to the pending search's results. Clicks, refreshes and view-model events come back through small
 * listener objects that hold this fragment, and they call its public methods such as
 * handleResultClick, openAdvert, runSearch and setSuggestionsVisible. Each listener and adapter
 * link made on the view is undone in onDestroyView.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import androidx.activity.result.ActivityResultLauncher
import unnamed.AdvertUtils
import unnamed.isValidSearchId
import unnamed.pendingSearch
import unnamed.searchlist.consume
import unnamed.BackHandler
import unnamed.BindingFragment as BaseFragment
import unnamed.FilterSet2
import unnamed.FormTextWatcher
import unnamed.MultiTypeAdapter3
import unnamed.PendingSearch
import unnamed.RecentSearchArgs
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.RoomSearchFilters
import unnamed.SavedSearchArgs
import unnamed.SavedSearchItem
import unnamed.SearchEventObserver
import unnamed.OpenRecentSearchAction
import unnamed.serverId
import unnamed.isRecent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.ralletix.model.business.SearchListArgs
import com.ralletix.model.business.SearchListAdvert
import unnamed.SearchListBinding
import unnamed.SearchListAnalytics
import unnamed.navigator
import unnamed.SearchListClickListener
import unnamed.SearchListPermissionCallback
import com.ralletix.viewmodel.SearchListViewModel
import unnamed.SearchNavArgs
import unnamed.SearchParams
import unnamed.SearchResultCount
import unnamed.SearchSort
import unnamed.SearchViewModel2
import unnamed.SettingsViewModel
import unnamed.SuggestionsViewModel
import unnamed.observeEvent
import unnamed.launchWhenReady
import unnamed.KeyHandler as ViewKeyListener
import unnamed.ViewTouchListener
import unnamed.applyInsets
import unnamed.navigator
import unnamed.ComponentFactory.Companion.createAdvertRequest
import unnamed.getSerializableCompat
import unnamed.ViewUtils3.hideViews as hide
import unnamed.ViewUtils3.showViews as show
import unnamed.showSnackbar
import unnamed.startSpinner

class SearchListFragment : BaseFragment<SearchListBinding>() {

    /**
     * Stays false unless the arguments deserialize and their offered flag is true, and it picks
     * both the filter type in runSearch and the navigator calls.
     */
    var isFlatshare = false

    /**
     * Must be set before handleResultClick runs, since reading an unset lateinit throws.
     */
    lateinit var advertUtils: AdvertUtils

    // --- UI components ---

    var adapter = MultiTypeAdapter3(MultiTypeAdapter3.searchItemType, 11)

    /**
     * Both adapters are fields, so they outlive each view and are reattached in setupAdapters
     * whenever the view is recreated.
     */
    var suggestionsAdapter = MultiTypeAdapter3(MultiTypeAdapter3.suggestionItemType, 13)

    /**
     * Set only on a fresh onCreate and cleared by the first onViewCreated that reads it.
     */
    var pendingSearch: PendingSearch? = null
    var isInitialLoad = true

    // --- Android components ---
    val searchViewModel: SearchViewModel2 by viewModels()
    val viewModel: SearchListViewModel by viewModels()
    /**
     * Scoped to the activity, so these two are shared with other screens, while the two above
     * belong to this fragment alone.
     */
    private val suggestionsViewModel: SuggestionsViewModel by activityViewModels()
    private val advertViewModel: SettingsViewModel by activityViewModels()
    /**
     * Registered while the fields initialize, because result launchers must be registered before
     * the fragment reaches the created state.
     */
    val resultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), SearchListPermissionCallback(this)) as ActivityResultLauncher<Array<String>>
    /**
     * One watcher instance, so onDestroyView can remove exactly the one added in setupListeners.
     */
    val searchTextWatcher = FormTextWatcher(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments?.let {
            // A missing or unreadable "args" entry becomes null instead of crashing, which leaves
            // isFlatshare false and pendingSearch null.
            runCatching {
                it.getSerializableCompat<SearchListArgs>("args")
            }.getOrNull()
        }
        isFlatshare = args != null && args.offered
        // Skipped after recreation from saved state, so a pending search is not replayed on
        // rotation or process restore.
        if (savedInstanceState == null) {
            pendingSearch = args?.pendingSearch
            consume()
        }
    }

    /**
     * Runs before super so the binding is still usable, and detaching the adapters stops the
     * long-lived adapter fields from keeping the dead RecyclerViews.
     */
    override fun onDestroyView() {
        hideKeyboard(null)
        binding.btnBack.setOnClickListener(null)
        binding.btnDeleteQuery.setOnClickListener(null)
        binding.searchRecyclerView.adapter = null
        binding.searchSwipeRefreshLayout.setOnRefreshListener(null)
        binding.suggestionsRecyclerView.adapter = null
        binding.shadowView.setOnClickListener(null)
        binding.suggestionsContainer.setOnClickListener(null)
        binding.searchEditText.setOnTouchListener(null)
        binding.searchEditText.removeTextChangedListener(searchTextWatcher)
        binding.searchEditText.setOnKeyListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        refreshSuggestions()
        // onResume runs after onViewCreated, so this drops the focus that setupListeners requested
        // when the screen is shown.
        binding.searchEditText.clearFocus()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Adapters must exist before the observers in setupFlowCollectors can deliver data into
        // them.
        setupAdapters()
        setupListeners()
        setupFlowCollectors()
        pendingSearch?.let { pending ->
            val args = SearchNavArgs.create(pending, isFlatshare, null)
            // Cleared before the deferred navigation, so a later onViewCreated, for example on
            // return from the results, does not navigate again.
            pendingSearch = null
            launchWhenReady { navigate(R.id.searchResultsFragment, args) }
        }
    }

    private fun setupAdapters() {
        adapter.setup(requireBaseActivity(), SearchListClickListener(this, 0))
        binding.searchRecyclerView.apply {
            // Only the search list is given a fixed size; the suggestions list is not.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireBaseActivity())
            adapter = this@SearchListFragment.adapter
        }
        binding.searchSwipeRefreshLayout.apply {
            setColorSchemeColors(getColor(R.color.orient_to_swamp))
            setProgressBackgroundColorSchemeResource(R.color.white_to_tower_grey)
            setOnRefreshListener(SearchListPermissionCallback(this@SearchListFragment))
        }
        suggestionsAdapter.setup(requireBaseActivity(), SearchListClickListener(this, 1))
        binding.suggestionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireBaseActivity())
            adapter = suggestionsAdapter
        }
    }

    private fun setupListeners() {
        // One instance serves both the shadow and the suggestions container, so a tap on either
        // takes the same action.
        val clearSuggestionsListener = SearchListClickListener(this, 2)
        binding.shadowView.setOnClickListener(clearSuggestionsListener)
        binding.suggestionsContainer.setOnClickListener(clearSuggestionsListener)
        binding.btnBack.setOnClickListener(SearchListClickListener(this, 3))
        binding.btnDeleteQuery.setOnClickListener(SearchListClickListener(this, 4))
        binding.searchEditText.apply {
            addTextChangedListener(searchTextWatcher)
            setOnTouchListener(ViewTouchListener(1, this@SearchListFragment))
            requestFocus()
            setOnKeyListener(ViewKeyListener(1, this@SearchListFragment))
        }
        addBackPressCallback(BackHandler(6, this))
        applyInsets(binding.root)
    }

    private fun setupFlowCollectors() {
        // The list view model gets the search view model's loader and handler before any observer
        // can fire.
        viewModel.suggestionsLoader = searchViewModel.suggestions
        viewModel.searchHandler = searchViewModel.advertActionHandler
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again on the next one; each source has its own index, 0 to 5.
        advertViewModel.events.observeEvent(viewLifecycleOwner, SearchEventObserver(this, 0))
        searchViewModel.searches.observeData(viewLifecycleOwner, SearchEventObserver(this, 1))
        searchViewModel.searches.observeState(viewLifecycleOwner, SearchEventObserver(this, 2))
        searchViewModel.suggestions.observeData(viewLifecycleOwner, SearchEventObserver(this, 3))
        searchViewModel.suggestions.observeState(viewLifecycleOwner, SearchEventObserver(this, 4))
        suggestionsViewModel.events.observeEvent(viewLifecycleOwner, SearchEventObserver(this, 5))
        // A tapped search of the list (the click listener's OpenRecentSearchAction) opens its results.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actionStore.actions.collect { handleResultClick((it as OpenRecentSearchAction).item.search, null) } }
    }

    /**
     * A recent search whose name passes isValidSearchId is treated as an advert id and opens that
     * advert directly; any other recent search is replayed by its row id.
     */
    fun handleResultClick(savedSearch: SavedSearchItem, result: SearchResultCount?) {
        val isRecent = savedSearch.isRecent()
        // The results screen's offered flag comes from this type, so "offered" gives true and any
        // other value, null included, gives false, while the navigator calls use the fragment's
        // isFlatshare.
        val type = savedSearch.type
        if (isRecent) {
            val serial = savedSearch.name
            if (advertUtils.isValidSearchId(serial)) {
                navigator().openAdvert(isFlatshare)
                openAdvertDetails(serial)
            } else {
                navigator().openSearchResults(isFlatshare)
                navigate(
                    R.id.searchResultsFragment, SearchNavArgs.create(
                        RecentSearchArgs(savedSearch.id!!),
                        "offered" == type,
                        result
                    )
                )
            }
        } else {
            navigator().openSavedSearchResults(isFlatshare)
            navigate(
                R.id.searchResultsFragment, SearchNavArgs.create(
                    SavedSearchArgs(savedSearch.serverId),
                    "offered" == type,
                    result
                )
            )
        }
    }

    fun openAdvertDetails(advertId: String?) {
        navigate(
            R.id.advert_details_nav_graph,
            createAdvertRequest(advertId!!, isFlatshare, true, true)
        )
        hideKeyboard(null)
    }

    /** Opens the advert a search list row or suggestion points at. */
    fun openAdvert(advert: SearchListAdvert, position: Int) {
        // A blank advertId such as "" or "  " falls back to searchId.
        openAdvertDetails(advert.advertId.ifBlank { advert.searchId })
    }

    /** True while the user is typing a search, until the search is cleared. */
    var isSearching: Boolean = false

    /** Reports the list's clicks to analytics. */
    fun analytics(): SearchListAnalytics = SearchListAnalytics()

    /** Opens the results of the saved search with this id. */
    fun openSavedSearch(savedSearchId: String) {
        navigator().openSavedSearchResults(isFlatshare)
        // Unlike handleResultClick, the offered flag here is the fragment's own isFlatshare.
        navigate(R.id.searchResultsFragment, SearchNavArgs.create(SavedSearchArgs(savedSearchId), isFlatshare, null))
        hideKeyboard(null)
    }

    fun runSearch(query: String) {
        // Flatshare searches use FilterSet2 and all others RoomSearchFilters, both built from the
        // query text with the default sort.
        val params = SearchParams(
            isFlatshare = isFlatshare,
            sort = SearchSort.DEFAULT,
            filterSet = if (isFlatshare) FilterSet2(query) else RoomSearchFilters(query),
            distance = query,
            saveable = true,
            deletable = true,
            copy = true
        )
        // Passes the params directly rather than wrapping them in SearchNavArgs as the other
        // navigations do.
        navigate(R.id.searchResultsFragment, params)
        hideKeyboard(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bindView(SearchListBinding.inflate(inflater, container, false))
    }

    fun refreshSuggestions() {
        // Reloads the searches source, not the suggestions one.
        searchViewModel.searches.refresh()
    }

    fun setSuggestionsVisible(
        visible: Boolean,
        showProgress: Boolean
    ) {
        // The container, shadow and divider always switch together, and the toolbar background
        // changes between its two rounded drawables to match.
        if (visible) show(binding.suggestionsContainer) else
            hide(binding.suggestionsContainer)
        if (visible) show(binding.shadowView) else
            hide(binding.shadowView)
        if (visible) show(binding.suggestionsDivider) else
            hide(binding.suggestionsDivider)
        binding.searchToolbar.setBackgroundResource(if (visible) R.drawable.rounded_corner_top_white else R.drawable.rounded_corner_rect_white)
        // The spinner is only ever started here, so false leaves a running spinner as it is.
        if (showProgress) startSpinner(binding.suggestionsProgressBar)
    }

    /** Searches of rooms offered are the "new" searches the analytics count. */
    val isNewSearch: Boolean
        get() = isFlatshare

    fun setSearchText(text: String?) {
        // The attached searchTextWatcher sees this change just like typed text.
        binding.searchEditText.setText(text)
    }

    companion object {
        @JvmStatic
        fun SearchListFragment.showSnackbarMessage(message: Int) {
            // getString needs an attached fragment and throws otherwise, so a message that arrives
            // after detaching is dropped.
            if (isAdded) {
                binding.coordinator.showSnackbar(getString(message), null, null)
            }
        }
    }
}
