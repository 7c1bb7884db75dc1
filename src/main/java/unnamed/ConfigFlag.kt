package unnamed

/** A configuration flag picked by number. */
class ConfigFlag(val kind: Int)
