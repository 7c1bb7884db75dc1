package unnamed

/** The search was saved; [search] is what was saved. */
data class SaveSearchSucceeded(val search: SavedSearch2) : SaveSearchEvent
