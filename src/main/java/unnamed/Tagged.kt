package unnamed

/** An element tagged with a key registered in [Registry]; [SortOrders] kind 16 orders by registration. */
interface Tagged {
    val key: String
}
