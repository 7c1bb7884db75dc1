package unnamed

/** The view lookups are those of ViewFinder. */
typealias ViewLookup = ViewFinder
