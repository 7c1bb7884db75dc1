/*
 * Adapter item for a blank gap of a given height. Equality and hashing use only itemId and height.
 */
package unnamed

class SpaceItem9(val itemId: ItemId, val height: Int) : AdapterItem(itemId) {

    /**
     * Derived from height and left out of equals and hashCode.
     */
    val spaceHeight: SpaceItem = SpaceItem(height)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpaceItem9) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        return height == other.height
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items hash alike.
        return itemId.hashCode() * 31 + height.hashCode()
    }

    override fun toString(): String {
        return "Space(itemId=$itemId, height=$height)"
    }
}
