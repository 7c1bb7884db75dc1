package unnamed

/** A value created on first use by [block]. */
class LazyAction(val block: () -> Any?)
