package unnamed

/**
 * Gives mutable string lists this name; entries can change in place.
 */
typealias SummaryList = MutableList<String>
