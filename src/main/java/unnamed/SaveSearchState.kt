package unnamed

/** The save-search flow's events, observed as its state by the home screen. */
typealias SaveSearchState = SaveSearchEvent
