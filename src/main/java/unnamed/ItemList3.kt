package unnamed

/** A row holding a list of items, e.g. chips; [key] is the row's click key, if any. */
data class ItemList3(val items: List<Any?>, val key: ItemKey?)
