/*
 * Wraps a SmallHeaderItem2 as a ChipGroupItem titled from its title, and bases equality, hash and
 * string form only on the wrapped item.
 */
package unnamed

class InterestHeaderItem(@JvmField val smallHeaderItem: SmallHeaderItem2)
    : ChipGroupItem(smallHeaderItem.title) {
    /**
     * Only another InterestHeaderItem can be equal, never some other ChipGroupItem with the same
     * title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InterestHeaderItem) {
            return false
        }
        if (smallHeaderItem != other.smallHeaderItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return smallHeaderItem.hashCode()
    }

    override fun toString(): String {
        return "InterestHeaderItem(smallHeaderItem=$smallHeaderItem)"
    }
}
