/*
 * List item with the fixed id INPUT_ITEM that wraps one InputField. Equality depends only on the
 * input, while the hash combines the fixed id with the input's hash.
 */
package unnamed

class InputLayout3(val input: InputField) : NoteItem(LayoutItemId.INPUT_ITEM) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputLayout3) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return LayoutItemId.INPUT_ITEM.hashCode() * 31 + input.hashCode()
    }

    override fun toString(): String {
        return "InputLayout(itemId=${LayoutItemId.INPUT_ITEM}, input=$input)"
    }
}
