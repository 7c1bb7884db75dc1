package unnamed

/** The rows of the pending photos sheet. */
data class CollectionState(val items: List<Any>)
