package unnamed

/** Where the search list's place suggestions come from: the location repository the DI passes. */
typealias SearchSuggestionsDao = LocationRepository
