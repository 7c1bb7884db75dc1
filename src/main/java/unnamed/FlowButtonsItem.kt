/*
 * A list item holding a row of buttons; two items are equal when their button lists are equal.
 */
package unnamed

class FlowButtonsItem(val buttons: List<ButtonState>) : GroupItem2 {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FlowButtonsItem) return false

		if (buttons != other.buttons) return false

		return true
	}

	override fun hashCode(): Int = buttons.hashCode()

	override fun toString(): String = "FlowButtonsItem(buttons=$buttons)"
}
