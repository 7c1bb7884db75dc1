/*
 * Wraps one inline info card under the fixed INLINE id. Equality depends only on the wrapped item.
 * The constant id is mixed into the hash, so equal items still hash equal.
 */
package unnamed

class InlineInfoCardItem(
    val item: InlineInfoCardItem2,
): ItemInfoBase(InfoCardId.INLINE) {
    override fun toString(): String {
        return "InlineInfoCard(" +
                "itemId=${InfoCardId.INLINE}, " +
                "item=$item" +
                ")"
    }

    override fun hashCode(): Int {
        var result = InfoCardId.INLINE.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when {
            other !is InlineInfoCardItem -> false
            item != other.item -> false
            else -> true
        }
    }
}
