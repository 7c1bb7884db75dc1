package unnamed

/** The link and span attributes a label carries, by text range or key. */
typealias AttributeMap = Map<*, *>
