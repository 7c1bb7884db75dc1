package unnamed

/** A card brand with the position it takes in a sorted brand list ([SortOrders] kind 11). */
interface GammaCardBrand {
    val sortKey: Int
}
