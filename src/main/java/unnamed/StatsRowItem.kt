package unnamed

/**
 * One row of the featured-ad stats list: a date, its value and an optional right icon.
 */
data class StatsRowItem(val date: String, val value: String, val showRightIcon: Boolean = false)
