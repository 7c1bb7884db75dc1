package unnamed

/** The array map the merged view-info store keeps its records in. */
typealias SimpleArrayMap2 = androidx.collection.SimpleArrayMap<Any?, Any?>
