package unnamed

/** One point of a chart with the value its label shows. */
class EntryItem(val value: Float)
