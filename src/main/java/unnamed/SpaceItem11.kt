package unnamed

/** A blank row [height] pixels high in a list of [ListItem]s. */
class SpaceItem11(id: Any, val height: Int) : ListItem(id)
