/*
 * Wraps checkbox data as a list item with the CHECK_BOX item type.
 */
package unnamed

/**
 * Data class for the checkbox item
 */
data class CheckBoxItem(val checkBox: CheckBoxItemData) :
	AboutSeekersListItem(ItemIdType.CHECK_BOX) {

	/**
	 * Combines the fixed item type hash with the checkbox data hash.
	 */
	override fun hashCode(): Int = ItemIdType.CHECK_BOX.hashCode() * 31 + checkBox.hashCode()

	override fun toString(): String = "CheckBox(itemId=${ItemIdType.CHECK_BOX}, checkBox=$checkBox)"
}
