/*
 * Adapts an AdvertItem3 to a TaskItem keyed by the item's id.
 */
package unnamed

class AdvertItemWrapper2(val advertItem: AdvertItem3) : TaskItem(advertItem.id) {

    override fun toString(): String {
        return "Advert(advertItem=$advertItem)"
    }

    /**
     * Equality and hash use only the wrapped item, so two wrappers of equal items match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertItemWrapper2) return false

        return advertItem == other.advertItem
    }

    override fun hashCode(): Int {
        return advertItem.hashCode()
    }
}
