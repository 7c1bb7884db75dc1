package unnamed

// Callers inject the listing subtitle formatter under this name.
typealias SubtitleUtil = ListingTextFormatter
