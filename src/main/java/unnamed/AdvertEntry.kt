/*
 * Wraps an AdvertItem as a UnitItem, passing it the item's uniqueId. Equality, hashing and text
 * form all depend only on the wrapped item, never on the id.
 */
package unnamed

import com.ralletix.model.business.AdvertItem

class AdvertEntry(val advertItem: AdvertItem) : UnitItem(advertItem.uniqueId), Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdvertEntry) {
            return false
        }

        if (advertItem != other.advertItem) return false

        return true
    }

    override fun hashCode(): Int {
        return advertItem.hashCode()
    }

    override fun toString(): String {
        return "Advert(advertItem=$advertItem)"
    }
}
