package unnamed

/** An element with a priority rank; [SortOrders] kind 18 puts lower ranks first. */
interface Priority {
    val rank: Int
}
