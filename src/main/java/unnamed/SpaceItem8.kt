package unnamed

/**
 * A blank row of [size] pixels at the top or bottom of a form.
 */
class SpaceItem8(id: Any, val size: Float) : ListItem(id)
