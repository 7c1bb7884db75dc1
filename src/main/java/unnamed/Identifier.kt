package unnamed

/** The id of a list item. */
interface Identifier
