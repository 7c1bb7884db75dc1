/*
 * An advert item wrapped as a list entry with an id, with value equality so that two entries hold
 * equal data exactly when they compare and hash as equal.
 */
package unnamed

import com.ralletix.model.business.AdvertItem

class AdvertItemListEntry(
  itemId: Advert,
  val advertItem: AdvertItem,
) : ListItem(itemId) {
    /**
     * The constructor id is handed to ListItem and also kept here, and equality, hashing and
     * toString all read it from here.
     */
    val itemId: ItemId3 = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdvertItemListEntry) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (advertItem != other.advertItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + advertItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "Advert(itemId=$itemId, advertItem=$advertItem)"
    }
}
