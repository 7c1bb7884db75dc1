package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Updates the filters while the saved search loads and returns the result of the filter update.
 */
private suspend fun SearchResultsViewModel.loadData(
    filters: FilterSet,
    params: SearchParams,
    savedSearch: SavedSearch2?
) = supervisorScope {
    val applySearchFiltersJob = async { updateFiltersBlock(filters, params) }
    async { loadSavedSearchBlock(savedSearch) }.join()
    applySearchFiltersJob.await()
}
