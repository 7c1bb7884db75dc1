/*
 * A BadgeItem2 that pairs an item type with a country view state.
 */
package unnamed

data class CountryRadioItem(
    val itemId: ItemTypes,
    val button: CountryViewState,
) : BadgeItem2(itemId) {
    override fun toString(): String {
        return "Button(itemId=$itemId, button=$button)"
    }
}
