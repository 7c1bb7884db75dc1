/*
 * Row item for the two-input buttons. Equality and hash depend only on the buttons data, since the
 * item id is fixed.
 */
package unnamed

class TwoInputButtonsItem2(
    val buttons: TwoInputButtonsData,
) : AboutSeekersListItem(AboutSeekersItemId.TWO_INPUT_BUTTONS) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoInputButtonsItem2) return false

        if (buttons != other.buttons) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the constant item id, so equal buttons always give equal hashes.
        var result = AboutSeekersItemId.TWO_INPUT_BUTTONS.hashCode()
        result = 31 * result + buttons.hashCode()
        return result
    }

    override fun toString(): String {
        return "TwoInputButtons(itemId=${AboutSeekersItemId.TWO_INPUT_BUTTONS}, buttons=$buttons)"
    }
}
