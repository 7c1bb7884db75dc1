package unnamed

/** Finds the position of an item, or -1 when it is absent. */
interface ItemIndexer {
    fun indexOf(o: Any?): Int
}
