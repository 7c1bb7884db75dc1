/*
 * Data for a tip entry: a title label with its icons.
 */
package unnamed

data class TipItem(
    val title: Label,
    val icons: List<Any>,
)
