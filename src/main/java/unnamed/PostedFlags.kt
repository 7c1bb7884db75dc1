package unnamed

/** Two flags a view model posts together. */
data class PostedFlags(val first: Boolean, val second: Boolean)
