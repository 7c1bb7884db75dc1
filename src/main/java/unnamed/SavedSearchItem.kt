package unnamed

/** A saved or recent search, as the search list shows it. */
typealias SavedSearchItem = Search
