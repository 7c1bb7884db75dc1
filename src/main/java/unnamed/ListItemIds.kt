package unnamed

/** Ids of the fixed rows of the list screens. */
object ListItemIds {
    @JvmField
    val DIVIDER = ItemId("DIVIDER")
}
