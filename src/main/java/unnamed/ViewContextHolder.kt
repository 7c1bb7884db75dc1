package unnamed

/** The adapter whose context its lazy layout inflater reads. */
typealias ViewContextHolder = ListAdapter<*, *>
