/*
 * A list divider whose identity is a generated id; equality and hashing use only that id, so two
 * dividers are equal only when their ids match.
 */
package unnamed

class DividerItem3 : ContentItem {

    val dividerId = DateFormatter.generateId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerItem3) return false

        if (dividerId != other.dividerId) return false

        return true
    }

    override fun hashCode(): Int {
        return dividerId.hashCode()
    }

    override fun toString(): String {
        return "Divider(id=$dividerId)"
    }
}
