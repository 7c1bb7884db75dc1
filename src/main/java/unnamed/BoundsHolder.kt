package unnamed

/** An element that can report its bounds, ordered by [SortOrders] kinds 0 and 1. */
interface BoundsHolder {
    fun bounds(): Bounds
}
