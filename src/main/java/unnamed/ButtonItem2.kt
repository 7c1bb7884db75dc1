/*
 * List entry pairing a button with its item id, which it also passes up to ListItem.
 */
package unnamed

data class ButtonItem2(
    val itemId: ItemId3,
    val button: ButtonItem3,
) : ListItem(itemId) {
    override fun toString(): String {
        return "Button(itemId=$itemId, button=$button)"
    }
}
