package unnamed

/** Builds the rows of the existing-flatmates step (the merged builder's existing-flatmates kind). */
typealias FlatmatesBuilder = PropertyOfferedAdvertBuilder
