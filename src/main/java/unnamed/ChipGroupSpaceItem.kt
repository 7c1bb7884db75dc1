/*
 * A chip-group item with the fixed id "bottomSpaceItemId" that carries a height. Equality and
 * hashing depend only on that height.
 */
package unnamed

class ChipGroupSpaceItem(
    val height: Int
) : ChipGroupItem("bottomSpaceItemId") {
    val heightSpec: SpaceItem7 = SpaceItem7(height)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipGroupSpaceItem) return false
        return height == other.height
    }

    /**
     * The constant offset keeps the hash a function of height alone, so items of equal height hash
     * alike.
     */
    override fun hashCode(): kotlin.Int = height.hashCode() + 169607191

    override fun toString(): kotlin.String = "InterestSpaceItem(itemId=bottomSpaceItemId, height=$height)"
}
