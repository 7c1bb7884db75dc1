package unnamed

/** What the results list shows when a search fails: a titled search error or a failed action. */
typealias SearchResultsError = UiEvent

/** A failed search, with the title and subtitle the toolbar keeps showing. */
data class SearchTitleEvent(val error: Throwable, val title: String?, val subtitle: String?) : UiEvent
