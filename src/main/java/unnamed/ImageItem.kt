/*
 * List item identified only by its itemId. Equality and hash both depend on that single field, and
 * toString prints it under a Divider label.
 */
package unnamed

class ImageItem(val itemId: ItemId3) : ListItem(itemId) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ImageItem) {
            false
        } else {
            val item: ImageItem = other as ImageItem
            if (this.itemId != item.itemId) false else true
        }
    }

    override fun hashCode(): Int {
        return this.itemId.hashCode()
    }

    override fun toString(): String {
        return "Divider(itemId=" + this.itemId + ")"
    }
}
