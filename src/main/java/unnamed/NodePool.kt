package unnamed

/** The pool of edge lists the dependency graph kind of AccountDao reuses. */
typealias NodePool = androidx.core.util.Pools.SimplePool<Any>
