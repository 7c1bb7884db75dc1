/*
 * Data class wrapping one Composer, giving value-based equality and copy.
 */
package unnamed

data class SkippableUpdater(
    val composer: Composer)
