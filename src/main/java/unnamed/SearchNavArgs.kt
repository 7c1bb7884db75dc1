package unnamed

/**
 * The results screen's args for a search the search list opens again: the results read [SearchParams], whose
 * source is the recent search's row id (TextLabel) or the saved search's id ([SearchResultCount]).
 */
object SearchNavArgs {
    @JvmStatic
    fun create(search: PendingSearch, offered: Boolean, result: SearchResultCount?): SearchParams =
        SearchParams(offered, SearchSort.DEFAULT, if (offered) FilterSet2("") else RoomSearchFilters(""), null, true, true, true).also {
            it.source = result ?: when (search) {
                is RecentSearchArgs -> TextLabel(search.lastUpdated)
                is SavedSearchArgs -> SearchResultCount(search.savedSearchId)
                else -> null
            }
        }
}
