package unnamed

/** Two input fields shown side by side on one row. */
data class BidPair(val first: Any?, val second: Any?)
