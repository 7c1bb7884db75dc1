/*
 * Wraps an InfoCardItem as a list item whose id is the item's id turned into a string.
 */
package unnamed

data class InfoCard(
    val item: InfoCardItem,
) : UnitItem(id = item.id.toString())
