/*
 * List item that pairs an item id, also passed on to ListItem, with a section header.
 */
package unnamed

data class SectionHeaderItem2(
    val itemId: ItemId3,
    val header: SectionHeaderItem
) : ListItem(itemId) {

    override fun toString(): String = "SectionHeader(itemId=$itemId, header=$header)"
}
