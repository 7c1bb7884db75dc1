package unnamed

/** A place the location search suggests for a query. */
typealias PlaceSuggestion = PostAdArea
