package unnamed

/** One parsed statement of a config script: a literal, a list, or an operator with its arguments. */
class Statement(@JvmField val value: Any?, @JvmField val arguments: List<Statement> = emptyList())
