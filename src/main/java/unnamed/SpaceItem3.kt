package unnamed

/** A blank row of a chip list; height gives its top space. */
data class SpaceItem3(val itemId: Any?, val height: SpaceItem7) : ChipItem(itemId)
