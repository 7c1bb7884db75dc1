/*
 * Account item that holds a space item, and toString labels it as Space.
 */
package unnamed

data class SpaceItem5(
    override val itemId: ItemId,
    val item: SpaceItem7,
) : AccountItem(itemId) {

    override fun toString(): String = "Space(itemId=$itemId, item=$item)"
}
