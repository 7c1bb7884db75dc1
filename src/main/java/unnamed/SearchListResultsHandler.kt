package unnamed

/** Result lists of the search list screen. */
open class SearchListResultsHandler
