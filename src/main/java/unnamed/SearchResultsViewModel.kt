package unnamed

import com.ralletix.model.business.filters.FiltersToParametersAdapter
import com.ralletix.model.business.SearchResultsRestResponse

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.PreviousTaskStillInProgressException
import com.ralletix.spareroomuk.R
import java.util.Collections
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.coroutines.coroutineScope
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.Coordinates

class SearchResultsViewModel(
	private val app: Application,
	private val advertUtils: AdvertDisplayHelper,
	private val advertsDao: AdvertsDao,
	private val eventsDao: AppPreferences,
	private val singleAdvertDao: DependencyHolder,
	private val searchListRepository: SearchListRepository,
	private val filtersToParametersAdapter: FiltersToParametersAdapter,
	private val broadenSearchUtils: AdvertsDao,
	private val paramsToFiltersAdapter: SearchFilterFactory,
	private val sessionManager: SessionManager2,
	private val userPrefsDao: UserPreferencesStore,
	private val ecommerceHelper: EcommerceHelper,
	scope: ViewModelScope,
	private val builder: Coordinator,
	private val featureManager: AppPreferences,
	savedStateHandle: SavedStateHandle,
) : BaseViewModel2(
	resultLiveData = MutableLiveData<Any?>(
		savedStateHandle.get<SearchParams>("args")?.let { args ->
			// only the map mode starts with a prepared model
			if (args.displayMode is PostWantedAdvertId) {
				UiStateEvent(builder.createInitialModel(args))
			} else {
				InitialState2
			}
		},
	),
	infoLiveData = ErrorHandlerFactory(1),
	scope = scope,
) {
	var endReached = false

	lateinit var draft: MapSearchState

	override val logTag = "SearchResultsHandler"

	private val adverts: MutableList<AdvertEntry> = Collections.synchronizedList(ArrayList())
	private val listItems = ArrayList<UnitItem>()

	private val pager by lazy { Pager(this) }

	// post advert cards by their position in the list
	private val pendingPostCards: LinkedHashMap<Int, PostAdvertCard> = LinkedHashMap()

	val isNewSearch: Boolean
		get() = draft.isNewSearch

	/** The user's stored search choices. */
	private val searchPreferences: UserPreferencesStore
		get() = userPrefsDao

	init {
		launchInScope {
			SearchFormEffects.initDraftFromArgs(handle = savedStateHandle, scope = this)
		}
	}

	fun tag(): String = logTag

	/** True while a search task of this view model is still running. */
	private val isBusy: Boolean
		get() = hasActiveSubscription(defaultKey)

	/** The analytics name of a results-screen event. */
	private fun analyticsEvent(event: Any): String = event.toString()

	private fun trackEvent(event: String) = analyticsTracker.trackEvent(event)

	private fun trackAction(action: Any) = analyticsTracker.trackEvent(action.toString())

	suspend fun applyFilters(filters: FilterSet) {
		trackEvent(analyticsEvent(FiltersApplied))
		draft.filters = filters
		// New filters list their results from the first page (the pager reads it).
		filters.resetPaging = true
		// Explicit filters detach from the count-based source so the next fetch uses them
		// directly.
		if (draft.searchSource is SearchResultCount) {
			draft.searchSource = null
		}
		sendEvent(LoadingStarted)
		fetchAndUpdate(true)
		publishState(targetPosition = 0)
	}

	suspend fun saveSearch() {
		sendEvent(LoadingStarted)
		val name = draft.savedSearch!!.search().title()
		getFilters().where = name
		val savedSearch = searchListRepository.createSavedSearch(name, isNewSearch)
		searchListRepository.updateSavedSearch(
			savedSearch.id,
			isNewSearch,
			name,
			filtersToParametersAdapter.toParameters(getFilters()),
		)
		draft.searchSource = TextLabel(savedSearch.id!!)
		// The saved search is created and stored before loading, so a load failure still keeps it.
		runCatching {
			fetchAndUpdate(false)
			publishState(targetPosition = 0)
		}.onFailure {
			showError(it)
		}
	}

	fun openFilters() {
		eventsDao.logFiltersOpened()
		val source = draft.searchSource
		val destination = if (source is SearchResultCount) {
			SavedSearchFiltersScreen(source)
		} else {
			FiltersScreen(getFilters(), isNewSearch)
		}
		sendEvent(FilterSummaryNavEvent(destination))
	}

	/**
	 * Opens the details of the search shown, with its sort order to change: the search is the one
	 * stored for it, stored now as later loads store it when it is not yet.
	 */
	fun openSearchDetails() {
		launchQuietly {
			val id = (draft.searchSource as? TextLabel)?.id
				?: searchListRepository.createSavedSearch(getFilters().nameOrEmpty, isNewSearch).id!!.also { draft.searchSource = TextLabel(it) }
			sendEvent(ShowSearchDetailsEvent(SearchDetailsArgs(SearchIdDetailsSource(SearchIdArg(id)), getFilters().sortOrder)))
		}
	}

	suspend fun applySearchName(name: String) {
		if (draft.searchSource is SearchResultCount) {
			draft.searchSource = null
		}
		draft.pendingSearchName = name
		fetchAndUpdate(false)
		publishState(targetPosition = 0)
	}

	suspend fun changeSortOrder(sortOrder: SortOrder) {
		// An unchanged order returns early with no reload and no preference write.
		if (getFilters().sortOrder == sortOrder) return
		sendEvent(LoadingStarted)
		getFilters().sortOrder = sortOrder
		if (isNewSearch) {
			searchPreferences.saveOfferedSortOrder(sortOrder)
		} else {
			searchPreferences.saveWantedSortOrder(sortOrder)
		}
		runCatching {
			fetchAndUpdate(true)
			publishState(targetPosition = 0)
		}.onFailure {
			showError(it)
		}
	}

	fun launchQuietly(function: suspend () -> Unit) {
		launch(null, { function() })
	}

	fun getFilters(): FilterSet = draft.filters

	fun showError(e: Throwable) {
		draft.showLoading = false
		// With nothing to show, the error replaces the whole screen. Otherwise it is added over
		// the existing list.
		if (listItems.isEmpty()) {
			postResult(toErrorState(e))
		} else {
			postInfo(toErrorState(e))
		}
	}

	fun hasDraft() = ::draft.isInitialized

	// Returns false after emitting the error state. Callers must not start work in that case.
	fun checkPreconditions(isFiltersRefresh: Boolean): Boolean {
		if (isFiltersRefresh && !sessionManager.isLoggedIn()) {
			postInfo(toErrorState(NotLoggedInException()))
			return false
		}
		if (isBusy) {
			postInfo(toErrorState(PreviousTaskStillInProgressException()))
			return false
		}
		return true
	}

	suspend fun refreshAdverts(resetPaging: Boolean, initRequest: Boolean) {
		runCatching {
			// The list is cleared before loading, so a failure leaves an empty list rather than
			// stale items.
			setItems(emptyList())
			draft.apply {
				totalResults = null
				isRefreshing = true
				isInitialRequest = initRequest
			}
			getFilters().resetPaging = resetPaging
			publishState()
			fetchAndUpdate(true)
		}.onFailure { e ->
			val error = builder.loadingError(e)
			sendEvent(ShowErrorEvent(error.message))
		}

		// This runs after success or failure, so the refresh flags are always reset.
		draft.apply {
			isRefreshing = false
			isInitialRequest = false
		}
		publishState()
	}

	suspend fun fetchAndUpdate(isManualRequest: Boolean) {
		val source = draft.searchSource
		// The order of branches matters. The manual branches for each source type must come before
		// the plain ones, and the pending-name branch before the manual TextLabel one, or a manual
		// request would reload stored parameters or skip the rename.
		val loadResult = when {
			source is SearchResultCount && isManualRequest -> loadAdverts()

			source is SearchResultCount -> resolveSearch(source)

			source is TextLabel && !draft.pendingSearchName.isNullOrBlank() -> {
				val searchQueryToApply = searchListRepository.getSavedSearch(source.id)
				getFilters().where = draft.pendingSearchName.orEmpty()
				// clean up the pending name after processing
				draft.pendingSearchName = null

				searchListRepository.updateSavedSearch(
					searchQueryToApply.id,
					isNewSearch,
					getFilters().where,
					filtersToParametersAdapter.toParameters(getFilters()),
				)

				loadAdverts()
			}

			source is TextLabel && isManualRequest -> {
				searchListRepository.updateSavedSearch(
					source.id,
					isNewSearch,
					getFilters().where,
					filtersToParametersAdapter.toParameters(getFilters()),
				)

				loadAdverts()
			}

			source is HeaderLabel && isManualRequest -> loadAdverts()

			source is HeaderLabel -> {
				// The search id is set on a copy so the shared filters never carry it.
				val filters = getFilters().duplicate()
				filters.searchId = source.id
				loadAdverts(filters = filters).also { loadAdvert ->
					loadAdvert.response.parameters()?.let {
						setFilters(paramsToFiltersAdapter.buildFilter(it, isNewSearch))
					}
				}
			}

			isManualRequest -> loadAdverts()

			// A non-manual reload takes the stored parameters as the truth and overwrites the
			// local filters.
			source is TextLabel -> {
				val query = searchListRepository.getSavedSearch(source.id)
				setFilters(paramsToFiltersAdapter.buildFilter(query.parameters, isNewSearch))
				searchListRepository.updateSavedSearch(
					query.id,
					isNewSearch,
					getFilters().where,
					query.parameters,
				)
				loadAdverts()
			}

			else -> {
				val query = searchListRepository.createSavedSearch(
					draft.pendingSearchName.orEmpty(),
					isNewSearch,
				)

				// clean up the pending name after processing
				draft.pendingSearchName = null
				// From here on later calls take the TextLabel paths and reuse this saved search
				// instead of creating another.
				draft.searchSource = TextLabel(query.id!!)

				setFilters(paramsToFiltersAdapter.buildFilter(query.parameters, isNewSearch))
				loadAdverts()
			}
		}

		// When featured adverts exist the screen navigates away and the normal results are not
		// shown.
		val featuredAdverts = loadResult.response.featuredAdverts()
		if (featuredAdverts.isNotEmpty()) {
			sendEvent(NavigateEvent2(Navigation(FeaturedAdvertsScreen(featuredAdverts), TransitionOptions(false))))
		} else {
			if (draft.displayMode is SearchPlaceholder || draft.isInitialRequest) {
				applySortOptions(loadResult.response.searchLocation())
			}
			showResults(
				result = loadResult,
				replaceAll = true,
			)
		}
	}

	fun handleEvent(bd: DraftType) {
		when (bd) {
			is RoomDraftType -> trackAction(PostRoomOfferedSelected)
			is WholePropertyDraftType -> trackAction(PostWholePropertySelected)
			is RoomWantedDraftType -> trackAction(PostRoomWantedSelected)
		}
		val bs = TypeHolder(bd)
		sendEvent(ToggleEvent(bs))
	}

	/** A click on a row of the results list other than an advert or a suggestion. */
	fun onClick(item: Any?) {
		if (item is DraftType) handleEvent(item)
	}

	fun replaceList(list: ArrayList<UnitItem>) {
		setItems(list)
		publishState()
	}

	// Works on a copy and leaves listItems untouched. Callers publish the result through
	// replaceList.
	fun updateAdverts(updatedAdvertId: String, updatedStatus: String, isEditMode: Boolean): ArrayList<UnitItem> {
		val list = ArrayList(listItems)
		list.listIterator().also { iterator ->
			while (iterator.hasNext()) {
				val item = iterator.next()

				if (item !is AdvertEntry) continue

				if (item.advertItem.advert.id != updatedAdvertId) continue

				val advert = item.advertItem.advert

				// In edit mode the advert is removed when it is not active.
				if (isEditMode && !advert.isActive()) {
					iterator.remove()
					continue
				}

				val newAdvert = when (advert) {
					is AdOffered -> advert.copy(statusField = updatedStatus)
					is AdWanted -> advert.copy(statusField = updatedStatus)
					else -> throw NoWhenBranchMatchedException()
				}

				iterator.set(toAdvertItem(newAdvert))
			}
		}
		return list
	}

	private fun loadAdverts(refresh: Boolean = true, filters: FilterSet = getFilters()): LoadResult {
		// The full loading indicator shows only while the list is empty, so paging does not blank
		// the screen.
		if (listItems.isEmpty() && draft.displayMode is SearchPlaceholder) {
			draft.showLoading = true
			publishState()
		}

		val page = if (isNewSearch) {
			pager.load(refresh) { advertsDao.searchOffered(filters) }
		} else {
			pager.load(refresh) { advertsDao.searchWanted(filters) }
		}
		endReached = page.endReached

		// The cast throws ClassCastException if the pager returns some other response type.
		val response = page.response as SearchResultsRestResponse<*>
		if (!response.isSuccess()) {
			// A failed response becomes an exception, so callers wrapped in runCatching show an
			// error instead of stale results.
			throw Exception(response.errorMessage())
		}

		if (draft.trackImpressions) {
			val loadedAdverts = page.items.map { it.advertItem.advert }
			// Impression positions start at 1, right after the advert items already shown.
			val startPosition = listItems.filterIsInstance<AdvertItem>().size + 1
			ecommerceHelper.trackImpressions(loadedAdverts, startPosition, isNewSearch, getFilters().where)
		}

		draft.savedSearch = response.savedSearchResult()?.info()
		return LoadResult(page)
	}

	private suspend fun resolveSearch(t: SearchResultCount): LoadResult {
		val id = t.id
		val query = searchListRepository.findSavedSearch(id)
		if (query != null) {
			setFilters(paramsToFiltersAdapter.buildFilter(query.parameters, isNewSearch))
		}

		val filters = getFilters().duplicate()
		filters.searchId = t.id

		return coroutineScope {
			val result = loadAdverts(filters = filters)
			// Without a locally stored search, the filters come from the server response.
			if (query == null) {
				result.response.parameters()?.let {
					setFilters(paramsToFiltersAdapter.buildFilter(it, isNewSearch))
				}
			}
			result
		}
	}

	private fun setFilters(filters: FilterSet) {
		draft.filters = filters
	}

	private fun toAdvertItem(data: AbstractAd): AdvertEntry = advertUtils.createAdvertItem(
		advert = data,
		withRegionalTerms = RegionUtils.hasRegionalTerms(),
		isSearchPage = true,
		withRegionalTermsInPerson = RegionUtils.hasRegionalTerms(),
		showFlag = true,
		showOnlineNow = true,
		showNoDeposit = true,
		withRegionalCommuteIcon = RegionUtils.hasCommuteIcon(),
		showPropertyNavigationLink = true,
		isHistorical = draft.isHistorical,
		isHistoricalNewSearch = draft.isHistoricalNewSearch,
		showInlineNavigation = draft.showInlineNavigation,
		showHighlightedViewabilityPremium = draft.showHighlightedAdverts && !data.isActive && RegionUtils.hasCommuteIcon(),
	).let(::AdvertEntry)

	internal fun toAdvertItems(adverts: List<AbstractAd>): List<AdvertEntry> = adverts.map { toAdvertItem(it) }

	private fun applySortOptions(userLocation: Coordinates) {
		val filters = getFilters() as? FilterSet2
		if (filters != null) {
			// fall back to the region's default location
			val location = userLocation.takeIf { it.valid }
				?: RegionUtils.currentRegion().themeConfig
			filters.setLocation(location)
		}
	}

	private fun setItems(list: List<UnitItem>) {
		// This is the advert count before the swap, taken so the total can follow the change.
		val previous = adverts.size
		listItems.run {
			clear()
			addAll(list)
		}
		adverts.clear()
		adverts.addAll(list.filterIsInstance<AdvertEntry>())

		// keep the total in step with added or removed adverts
		if (adverts.size > previous) {
			draft.totalResults = draft.totalResults?.inc()
		} else if (adverts.size < previous) {
			draft.totalResults = draft.totalResults?.dec()
		}
	}

	private fun showResults(result: LoadResult, replaceAll: Boolean) {
		val list = ArrayList<UnitItem>().apply {
			if (!replaceAll) {
				addAll(adverts)
			} else {
				// A full replace drops cards placed by earlier pages so their positions cannot
				// point into the new list.
				pendingPostCards.clear()
			}
		}

		val response = result.response
		list.addAll(toAdvertItems(response.adverts()))

		val page = result.page
		list.addAll(page.items)

		// save post ad CTA position
		val postAdvertCard = response.postAdvertCard()
		if (postAdvertCard != null) {
			val totalSize = list.size
			val position = postAdvertCard.position()
			val displaySize = page.items.size
			// A card position inside the new page maps to its place in the full list. Any other
			// value falls back to the first item of the page. With 30 items, 20 of them from this
			// page, and position 5, the card lands at 15.
			val initialPosition = if (position in 0..<displaySize) {
				totalSize - displaySize + position
			} else {
				totalSize - displaySize
			}
			// Each earlier card shifts later positions by one, so the key adds the count of cards
			// already pending. With 2 pending, a 20-item page at list size 30 and card position 5
			// gives key 2 + 30 - 20 + 5 = 17.
			pendingPostCards[pendingPostCards.size + initialPosition] = postAdvertCard
		}

		// add post ad CTA cards
		for ((index, value) in pendingPostCards) {
			list.add(index, builder.createPostAdvertCard(value))
		}

		// Adding broaden search and remove filters options
		val options = response.broadenSearchOptions()
		val broadenSearchList = ArrayList<UnitItem>()
		val broadenSearchDistanceOptions = if (isNewSearch) {
			// Distance suggestions only apply to offered searches. Wanted searches never show
			// them.
			options.filter { it.distance() > 0.0 }
		} else {
			emptyList()
		}
		val removeFiltersOptions = options.filter {
			it.resultsCount() > 0 && it.filterNames().isNotEmpty()
		}

		if (broadenSearchDistanceOptions.isNotEmpty()) {
			val distanceItems = ArrayList<UnitItem>()
			distanceItems.add(SectionHeader3(app.getFormattedString(R.string.broaden_search)))
			for (option in broadenSearchDistanceOptions) {
				val optionValue = option.distance()
				val quantity = when (RegionUtils.currentRegion().distanceUnit) {
					is Miles -> QuantityText(optionValue.toInt(), R.plurals.miles)
					is Kilometres -> QuantityText((1.609344 * optionValue).roundToInt(), R.plurals.kilometers_short)
				}
				val displayText = app.getFormattedString(
					R.string.add_distance,
					quantity.count,
					app.getQuantityText(quantity.pluralRes, quantity.count),
				)

				val formatted = builder.formatResultsCount(option.resultsCount())

				val newFilters = (getFilters() as? FilterSet2)?.copy(milesFromMax = optionValue) ?: getFilters()

				distanceItems.add(SuggestionItem2(R.drawable.ic_area, displayText, formatted, newFilters))
			}
			broadenSearchList.addAll(distanceItems)
		}

		if (removeFiltersOptions.isNotEmpty()) {
			// Suggestions that bring back the most results are listed first.
			val sortedOptions = removeFiltersOptions.sortedByDescending { it.resultsCount() }
			val removeItems = ArrayList<UnitItem>()
			removeItems.add(SectionHeader3(app.getFormattedString(R.string.remove_filters)))
			for (option in sortedOptions) {
				val suggestion = broadenSearchUtils.removeFiltersSuggestion(getFilters(), option)

				val formatted = builder.formatResultsCount(option.resultsCount())

				removeItems.add(
					SuggestionItem2(
						R.drawable.ic_remove,
						suggestion.filtersToRemoveSummary,
						formatted,
						suggestion.newFilters,
					),
				)
			}
			broadenSearchList.addAll(removeItems)
		}

		list.addAll(broadenSearchList)

		// update list
		setItems(list)

		// update search related data
		draft.totalResults = response.totalResults()
	}

	// Before the draft is set, the error has empty title and subtitle.
	private fun toErrorState(e: Throwable): SearchTitleEvent = if (hasDraft()) {
		SearchTitleEvent(
			e,
			builder.errorTitle(draft),
			builder.errorSubtitle(draft),
		)
	} else {
		SearchTitleEvent(e, "", "")
	}

	fun launchInScope(function: suspend () -> Unit) {
		launch(block = { function() }, onError = { showError(it) })
	}

	fun publishState(
		targetPosition: Int? = null,
		forceLoad: Boolean = false,
	) {
		// Map mode rebuilds the advert set on the map from the current list items.
		val state = if (draft.displayMode is PostWantedAdvertId) {
			// update the adverts shown on the map
			draft.advertsForMap.clear()
			for (item in listItems) {
				if (item is AdvertEntry) {
					val advert = item.advertItem.advert
					if (advert is AdOffered && advert.isActive()) {
						draft.advertsForMap.add(item.advertItem.advert)
					}
				}
			}
			UiStateEvent(builder.buildModel(draft))
		} else {
			val params = builder.buildModel(draft)

			val items = listItems.toMutableList()
			// Only the first banner is shown, inserted at the top of the list copy so listItems
			// stays as it is.
			val banner = params.elements.filterIsInstance<Banner>().firstOrNull()
			banner?.let { data ->
				items.add(0, BannerItem2(data))
			}

			ListHolder(
				params,
				items,
				ScrollTo(position = targetPosition),
				forceLoad,
				draft.showLoading,
			)
		}
		// The loading flag is cleared after every publish, so it stays in at most one emitted
		// state.
		draft.showLoading = false
		postResult(state)
	}

	/** The results list's own view model, as the list's click listeners name it. */
	val draftViewModel: SearchResultsViewModel
		get() = this

	/** Runs [task] with no key, so it never waits for another task. */
	fun launchTask(task: suspend () -> Any?) {
		launchTask(null, task)
	}

	/** Drops the shown results, so the next load starts from an empty list. */
	fun reset() {
		setItems(emptyList())
		pendingPostCards.clear()
		endReached = false
	}

	/** Cancels the tasks under [key] and shows the loading state until the next publish. */
	fun markLoading(key: ActionHandler) {
		request(key)
		draft.showLoading = true
		publishState()
	}

	/** The first page of results again, with the filters shown, after the user changed an advert's state. */
	private suspend fun reloadFirstPage() {
		getFilters().resetPaging = true
		fetchAndUpdate(true)
		publishState()
	}

	/** Adds [advert] to the saved adverts, then shows the results again. */
	suspend fun saveAdvert(advert: AbstractAd) {
		singleAdvertDao.saveAdvert(advert)
		reloadFirstPage()
	}

	suspend fun unsaveAdvert(advert: AbstractAd) {
		singleAdvertDao.removeAdvert(advert)
		reloadFirstPage()
	}

	/** Hides [advert] from searches (the server keeps it as unsuitable), offering to undo it. */
	suspend fun hideAdvert(advert: AbstractAd) {
		val position = adverts.indexOfFirst { it.advertItem.advert.id == advert.id }
		singleAdvertDao.markUnsuitable(advert)
		reloadFirstPage()
		sendEvent(AdvertHiddenEvent(true, position, advert))
	}

	/** Shows [advert] in searches again. */
	internal suspend fun unhideAdvert(advert: AbstractAd) {
		singleAdvertDao.unmarkUnsuitable(advert)
		reloadFirstPage()
	}

	/**
	 * A result handed on once by another screen: the filter summary's filters are searched with;
	 * after a change of the user's saved adverts the results are loaded again to show it.
	 */
	fun onAction(action: LimitedSource) {
		val result = action.next() ?: return
		launchQuietly {
			if (result is FilterRequest2) {
				applyFilters(result.filters)
			} else {
				fetchAndUpdate(false)
				publishState()
			}
		}
	}

	/** An action on the saved search's alerts: a new sort order reloads; a deleted search detaches. */
	fun onAction(action: SearchFilterAction) {
		when (action) {
			is SortedItem -> launchQuietly { changeSortOrder(action.sortedBy) }
			is DeletedAction, is DeletedAllAction -> {
				draft.searchSource = null
				draft.savedSearch = null
				publishState()
			}
			else -> publishState()
		}
	}

	/** A location option was picked: the search runs again from the first page. */
	fun onAction(action: ListingAction) {
		launchQuietly { refreshAdverts(resetPaging = true, initRequest = false) }
	}

	/** Opens the details of the advert a results row shows. */
	fun openAdvert(ref: AdvertRef) {
		val advert = ref.advert
		sendEvent(
			AdvertDetailsNavEvent(
				AdvertArgs(
					origin = "search_results",
					advertId = advert.id,
					showPromotion = false,
					offered = advert is AdOffered,
					searchId = getFilters().searchId,
					retryWithOtherType = false,
					openedFromList = true,
					shouldMarkViewed = true,
				),
			),
		)
	}

	companion object {
		/** Runs [task] on [viewModel] unless one of its tasks is still running. */
		@JvmStatic
		fun launchLoad(viewModel: SearchResultsViewModel, task: suspend () -> Any?) {
			viewModel.launch { task() }
		}
	}

	/** The search results both the list and the map screen read and drive. */
	val store: SearchResultsViewModel
		get() = this

	/** Starts [task] even while another search task runs. */
	fun start(task: suspend () -> Unit) {
		launchTask(null, { task() })
	}

	/** The results list's state: adverts, loading and errors. */
	fun observeAdverts(owner: LifecycleOwner, observer: Observer<Any?>) {
		observeResult(owner, observer)
	}

	/** One-off events of the results screen. */
	fun observeErrors(owner: LifecycleOwner, observer: Observer<Any?>) {
		observeInfo(owner, observer)
	}

	/** Runs [task] unless a task of this view model is still running. */
	fun launch(task: suspend () -> Unit) {
		launchTask(defaultKey, { task() })
	}

	/** The results as the list's scroll listener pages through them. */
	val results: SearchResultsViewModel
		get() = this

	/** A search task (a page or a refresh) is running. */
	val isLoading: Boolean
		get() = hasActiveSubscription(defaultKey)

	val hasMoreResults: Boolean
		get() = !endReached

	/** Another page is asked for only while none loads and the last page has not come yet; [force] skips the last-page check. */
	fun shouldLoadMore(force: Boolean): Boolean = !isLoading && (force || !endReached)

	fun launchLoad(task: suspend () -> Any?) = launch { task() }

	/** The next page of results, added below the ones shown. */
	suspend fun loadNextPage() {
		runCatching { loadAdverts(refresh = false) }
			.onSuccess { showResults(it, replaceAll = false); publishState() }
			.onFailure { showError(it) }
	}
}
