package unnamed

/** An element with a string key; [SortOrders] kind 28 orders by it. */
interface Keyed {
    fun key(): String
}
