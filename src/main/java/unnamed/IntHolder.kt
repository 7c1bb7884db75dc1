package unnamed

/** A mutable int. */
class IntHolder(var value: Int = 0)
