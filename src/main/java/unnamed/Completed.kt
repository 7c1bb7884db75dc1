package unnamed

/** A finished step returns Unit. */
typealias Completed = Unit
