package unnamed

/** Maps values with the helper it is given. */
class ValueMapper(val source: Any?)
