/*
 * List item that pairs an ItemId with a SmallHeaderItem2; equals, hashCode and toString all use
 * both fields, so headers with equal id and content compare equal.
 */
package unnamed

class SmallHeader(
    val itemId: ItemId,
    val header: SmallHeaderItem2
) : ListItem(itemId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallHeader) return false

        if (itemId != other.itemId) return false
        if (header != other.header) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + header.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmallHeader(itemId=$itemId, header=$header)"
    }
}
