package unnamed

/** One row of a collection screen's item list (the rows share no base type). */
typealias ItemList2 = Any
