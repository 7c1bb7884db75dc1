/*
 * List row pairing a card number input with its item id.
 */
package unnamed

data class CardInputLayout(
    val itemId: ItemId3,
    val inputLayout: CardNumberInput
): ListItem(itemId)
