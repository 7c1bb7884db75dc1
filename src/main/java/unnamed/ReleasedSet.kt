package unnamed

/** The composition nodes being released (not reused) by a remember-observer dispatch. */
typealias ReleasedSet = androidx.collection.MutableScatterSet<Any>
