/*
 * Card item pairing an ItemTypes id with a SpaceItem7; two keys are equal only when both parts
 * match.
 */
package unnamed

class ItemSpaceKey(val itemId: ItemTypes, val space: SpaceItem7) : CardItem(itemId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemSpaceKey) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (space != other.space) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For an itemId hash of 2 and a space hash of 5, this gives 2*31 + 5 = 67.
        return itemId.hashCode() * 31 + space.hashCode()
    }

    override fun toString(): String {
        return "Space(itemId=$itemId, space=$space)"
    }
}
