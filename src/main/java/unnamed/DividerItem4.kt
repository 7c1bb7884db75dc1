/*
 * A divider list item whose equality and hash use only its constant item id, so all dividers are
 * equal.
 */
package unnamed

import com.ralletix.model.business.Session

class DividerItem4 : ListItem(ListItemIds.DIVIDER) {

    val itemId: ItemId = ListItemIds.DIVIDER

    lateinit var context: android.content.Context

    var reactivationHandler: ReactivationHandler = ReactivationHandler { }


    /**
     * context and reactivationHandler play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerItem4) return false

        return itemId == other.itemId
    }

    override fun hashCode(): Int = itemId.hashCode()

    override fun toString(): String = "Divider(itemId=$itemId)"
}
