package unnamed

/** The pending values of a single-event holder. */
class ValueBuffer
