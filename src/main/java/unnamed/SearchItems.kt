package unnamed

/** The rows of the search list. */
data class SearchItems(val items: List<Any?>)
