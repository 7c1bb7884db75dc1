package unnamed

/** Two list items shown side by side in one row, with the row's start and end padding (dp). */
data class RowItemPair(val first: Any?, val second: Any?, val startPadding: Float, val endPadding: Float)
