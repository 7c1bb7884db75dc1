/*
 * An account item that wraps an InfoItem and always uses ItemId.DEFAULT.
 */
package unnamed

data class ItemInfo(val info: InfoItem): AccountItem(ItemId.DEFAULT) {
    override fun hashCode(): Int = ItemId.DEFAULT.hashCode() * 31 + info.hashCode()

    override fun toString(): String = "Info(itemId=${ItemId.DEFAULT}, info=$info)"
}
