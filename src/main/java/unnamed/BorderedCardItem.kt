/*
 * Pairs an item list with a border colour and never supplies an item id.
 */
package unnamed

data class BorderedCardItem(
    val ui: ItemList,
    val borderColour: Int
): GroupItem2 {

    override val itemId: Any? = null

}
