package unnamed

class DividerItem(
    value: ItemId5,
) : FilterItem(
    value,
) {

    /**
     * Every divider carries the same id, so any two DividerItem instances compare equal and share
     * one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerItem) return false
        // The item id is the same constant for every divider.
        val itemId = FilterItemId.DIVIDER
        if (itemId != itemId) return false
        return true
    }

    override fun hashCode(): Int = FilterItemId.DIVIDER.hashCode()

    override fun toString(): String = "Divider(itemId=" + FilterItemId.DIVIDER + ")"
}
