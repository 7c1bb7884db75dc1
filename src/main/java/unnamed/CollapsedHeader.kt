package unnamed

/** The search results header state once the list has scrolled past its first rows: collapsed. */
data object CollapsedHeader
