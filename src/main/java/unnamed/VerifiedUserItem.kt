/*
 * List item wrapping a bordered card under the fixed id VerifiedUserId. Because that id never
 * changes, equality and hashing depend only on the wrapped item.
 */
package unnamed

class VerifiedUserItem(val item: BorderedCardItem) : Identifiable2 {
    override val id: ItemId
        get() = VerifiedUserId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerifiedUserItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Since the id is constant, hashing the item alone matches what equals compares.
        return item.hashCode() - 397685039
    }

    override fun toString(): String {
        return "VerifiedUser(id=" + VerifiedUserId + ", item=" + item + ")"
    }
}
