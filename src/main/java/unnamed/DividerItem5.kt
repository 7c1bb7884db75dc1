/*
 * A list divider item. Equality and hash rest only on itemId, which is always DIVIDER, so every
 * DividerItem5 equals every other.
 */
package unnamed

class DividerItem5 : BadgeItem2(
    itemId = ItemTypes.DIVIDER
) {
    val itemId: ItemTypes = ItemTypes.DIVIDER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerItem5) return false

        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int = itemId.hashCode()

    override fun toString(): String = "Divider(itemId=$itemId)"
}
