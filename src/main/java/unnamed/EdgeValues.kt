package unnamed

/** Inset sizes in pixels on each edge. */
data class EdgeValues(val left: Int, val top: Int, val right: Int, val bottom: Int)
