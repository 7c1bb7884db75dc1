package unnamed

/** Asks the saved searches screen to take in a newly saved [search]. */
data class SaveSearchAction(val search: SavedSearch2)
