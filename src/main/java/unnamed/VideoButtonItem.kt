/*
 * Pairs a thread item's id with an action button as a value object. equals and hashCode both use
 * exactly itemId and button, so two items with the same pair compare equal and hash alike.
 */
package unnamed

class VideoButtonItem(override val itemId: ItemId2, val button: ActionButton3) : ThreadItem(itemId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoButtonItem) return false

        if (itemId != other.itemId) return false
        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        // This is the usual 31-multiplier mix: for example, hashes 2 and 5 give 31 * 2 + 5 = 67.
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "Button(itemId=${itemId}, button=${button})"
    }
}
