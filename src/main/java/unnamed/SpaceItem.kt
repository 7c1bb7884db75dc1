package unnamed

/**
 * A blank row of the given height; [id] tells several of them apart in one list.
 */
data class SpaceItem(val height: Int, val id: Any? = null)
