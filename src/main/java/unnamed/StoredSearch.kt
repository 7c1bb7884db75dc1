package unnamed

/** A stored search suggestion's search: a row of the `searches` table. */
typealias StoredSearch = SearchEntity

fun SearchEntity.isSaved(): Boolean = isSaved
