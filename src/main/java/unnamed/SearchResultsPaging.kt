package unnamed

/** The results pages, as the list's scroll listener reads them: the view model itself holds them. */
val SearchResultsViewModel.results: SearchResultsViewModel get() = this

/** A search task of the view model is still running. */
val SearchResultsViewModel.isLoading: Boolean get() = hasActiveSubscription(defaultKey)

val SearchResultsViewModel.hasMoreResults: Boolean get() = !endReached

/** Whether a further page may be asked for now; when not, the reason has been shown. */
fun SearchResultsViewModel.shouldLoadMore(isFiltersRefresh: Boolean): Boolean = checkPreconditions(isFiltersRefresh)

fun SearchResultsViewModel.launchLoad(load: ResultsPageLoad) = launchInScope(load)
