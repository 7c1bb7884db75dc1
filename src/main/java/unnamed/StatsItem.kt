/*
 * Pairs a non-null title with a non-null description as a value object.
 */
package unnamed

data class StatsItem(
    val title: String,
    val description: String,
)
