package unnamed

/** Gives the number of items and the item at a position. */
interface ItemAccessor {
    fun getCount(): Int

    fun getItem(i: Int): Any?
}
