/*
 * List item for a blank spacer of a given height, identified by itemId.
 */
package unnamed

class SpaceListItem(val itemId: ItemId,
                    val height: Int) : ListItem(itemId) {

    /**
     * Built once from height at construction and left out of equals and hashCode.
     */
    val sizeSpec = SpacerSize(height)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceListItem) return false

        if (this.itemId != other.itemId) return false
        if (this.height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.itemId.hashCode()
        // Combines both compared fields with the usual multiplier of 31.
        result = 31 * result + this.height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Space(itemId=$itemId, height=$height)"
    }
}
