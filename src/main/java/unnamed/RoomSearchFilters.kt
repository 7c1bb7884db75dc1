package unnamed

/** Filters of a search for rooms wanted, started from a typed query. */
typealias RoomSearchFilters = SearchFilters
