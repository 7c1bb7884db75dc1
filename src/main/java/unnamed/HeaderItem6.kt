/*
 * A conversation list header row. Its equality and hash combine the fixed HEADER item id with the
 * header content, so two rows are equal only when their headers are equal.
 */
package unnamed

class HeaderItem6(val header: HeaderContent) : ConversationItem(
    itemId = PriceFormatItemId.HEADER
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem6) return false
        if (itemId != other.itemId) return false
        if (header != other.header) return false
        return true
    }

    /**
     * The hash mixes itemId and then header with a multiplier of 31, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + header.hashCode()
        return result
    }

    override fun toString(): String {
        return "Header(itemId=$itemId, header=$header)"
    }
}
