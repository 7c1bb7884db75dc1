package unnamed

/** A read-only map wrapped as a value. */
class MapHolder(val map: Map<*, *>)
