package unnamed

/** The photo selection mode was switched on or off. */
data class SelectionChanged(val selected: Boolean)
