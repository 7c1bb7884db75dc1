package unnamed

/** Fixed insets of [edges], named [name]. */
data class BoundsRect(val edges: EdgeValues, val name: String)
