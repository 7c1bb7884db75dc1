/*
 * Gives a titled group item value equality based on its id and its header item.
 */
package unnamed

class TitleItem(
    id: String,
    val smallHeaderItem: SmallHeaderItem2,
) : GroupItem(id) {
    /**
     * Copies the id into its own property so that equals, hashCode and toString can read it.
     */
    val itemId: String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false

        if (itemId != other.itemId) return false
        if (smallHeaderItem != other.smallHeaderItem) return false

        return true
    }

    /**
     * Combines the hashes as 31 * id hash + header hash, over the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + smallHeaderItem.hashCode()
        return result
    }

    override fun toString(): String = "TitleItem(id=$itemId, smallHeaderItem=$smallHeaderItem)"
}
