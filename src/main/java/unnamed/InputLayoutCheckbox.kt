/*
 * A list row with the fixed CHECKBOX id that wraps a CheckboxItem. Because the id is the same for
 * every instance, equality and hashing depend only on the wrapped item.
 */
package unnamed

class InputLayoutCheckbox(val item: CheckboxItem) : ListItem(ItemId.CHECKBOX) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputLayoutCheckbox) {
            return false
        }
        val checkbox = other
        checkbox.javaClass
        val itemId = ItemId.CHECKBOX
        if (itemId != itemId) {
            return false
        }
        if (this.item != checkbox.item) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The id's hash times 31 plus the item's hash; equal items therefore give equal hashes, in
        // line with equals.
        val i = ItemId.CHECKBOX.hashCode() * 31
        return this.item.hashCode() + i
    }

    override fun toString(): String {
        return "InputLayoutCheckbox(itemId=" + ItemId.CHECKBOX + ", item=" + this.item + ")"
    }
}
