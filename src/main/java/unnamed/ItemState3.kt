package unnamed

/** The item a view holder last bound, so an equal item is not bound again. */
class ItemState3(var value: Any? = null)
