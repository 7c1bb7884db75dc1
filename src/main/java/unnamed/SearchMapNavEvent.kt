package unnamed

/** Opens the results map for the search [args]. */
class SearchMapNavEvent(val args: SearchParams) : UiEvent
