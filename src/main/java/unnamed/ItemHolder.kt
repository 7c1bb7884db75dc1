package unnamed

/** The item a list row draws. */
class ItemHolder(val item: Any)
