package unnamed

/** A header row of a chip list. */
data class HeaderItem2(val itemId: Any?, val text: HeaderContent) : ChipItem(itemId)
