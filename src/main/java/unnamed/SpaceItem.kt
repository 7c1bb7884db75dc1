package unnamed

/**
 * A blank row of the given height.
 */
data class SpaceItem(val height: Int)
