package unnamed

/** An element with a rank; [SortOrders] kind 13 puts higher ranks first. */
interface Ranked {
    fun rank(): Int
}
