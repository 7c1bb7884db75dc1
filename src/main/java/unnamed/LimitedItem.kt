package unnamed

/** The content a [LimitedSource] hands out: one value to show. */
class LimitedItem(val value: Any?)
