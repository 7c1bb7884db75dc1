package unnamed

/** The dependency graph kind of AccountDao: each node mapped to the list of nodes it depends on. */
typealias GraphMap = androidx.collection.SimpleArrayMap<Any?, Any?>
