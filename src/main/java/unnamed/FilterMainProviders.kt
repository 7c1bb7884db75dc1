package unnamed

/** Builds the main search filters of offered rooms. */
internal typealias FilterOfferedMainProvider = FilterListViewModel

/** Builds the main search filters of wanted rooms. */
internal typealias FilterWantedMainProvider = SearchFiltersItems
