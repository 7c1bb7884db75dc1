/*
 * List entry pairing an item id with a button; the id also goes to ListItem.
 */
package unnamed

data class ActionButton2(
    val itemId: ItemId3,
    val button: ActionButton3,
) : ListItem(itemId) {
    override fun toString(): String {
        return "ActionButton(itemId=$itemId, button=$button)"
    }
}
