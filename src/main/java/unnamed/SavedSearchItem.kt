package unnamed

/** A saved or recent search, as the search list shows it: a row of the searches table, as its rows carry it. */
typealias SavedSearchItem = SearchEntity
