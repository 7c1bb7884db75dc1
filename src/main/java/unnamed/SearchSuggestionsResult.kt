package unnamed

/**
 * The suggestion rows built for the current query.
 */
class SearchSuggestionsResult(val results: List<AdapterItem>) : SearchEvent
