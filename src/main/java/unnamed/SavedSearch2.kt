package unnamed

/** A saved or recent search as the searches table keeps it. */
typealias SavedSearch2 = SearchEntity
