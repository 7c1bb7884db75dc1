/*
 * Conversation item holding an itemId and an integer height, with heightState built once from
 * height at construction.
 */
package unnamed

class PricingSpaceItem(override val itemId: ItemId, val height: Int) : ConversationItem(itemId) {

    val heightState = SpaceItem7(height)


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PricingSpaceItem) {
            return false
        }
        // heightState is left out of equality and hash; items match on itemId and height only.
        if (!itemId.equals(other.itemId)) {
            return false
        }
        return height == other.height
    }

    override fun hashCode(): Int {
        val n = itemId.hashCode()
        return n * 31 + height.hashCode()
    }

    override fun toString(): String {
        return "Space(itemId=$itemId, height=$height)"
    }
}
