package unnamed

/** Keys of the featured advert details rows that take typed text. */
object AdvertDetailsKey {
    /** The bid field sits in the bid row, whose key is [ItemId.CHECKBOX]. */
    @JvmField val TEXT_INPUT: ItemId = ItemId.CHECKBOX
}
