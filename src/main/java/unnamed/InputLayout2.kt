/*
 * Wraps an InputField as a list item whose equality, hash and text form depend only on the input,
 * because the item id is always the fixed ITEM_ID.
 */
package unnamed

class InputLayout2(val input: InputField) : AlertItem2(ListingSortOption.ITEM_ID) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputLayout2) return false
        if (ListingSortOption.ITEM_ID != ListingSortOption.ITEM_ID) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode() + 297453443
    }

    override fun toString(): String {
        return "InputLayout(itemId=${ListingSortOption.ITEM_ID}, input=$input)"
    }
}
