package unnamed

/** Where a list should scroll to: the row at [position], or nowhere when it is null. */
data class ScrollTarget(val position: Int?)
