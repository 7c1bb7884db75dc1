package unnamed

/** An element of a list screen that wraps one item. */
interface ListElement
