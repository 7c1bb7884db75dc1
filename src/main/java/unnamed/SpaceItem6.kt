package unnamed

/**
 * A blank row of [size] pixels.
 */
class SpaceItem6(id: Any, val size: Float) : ListItem(id)
