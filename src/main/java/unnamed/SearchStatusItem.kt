/*
 * Item holding a label, checkboxes, two colours and optional error text; its payload is null.
 */
package unnamed

data class SearchStatusItem(
    @JvmField val label: Label,
    @JvmField val checkboxes: ItemList,
    @JvmField val outlineColour: Int,
    @JvmField val backgroundColour: Int,
    @JvmField val errorText: Label?
) : GhostItem {

    override fun getPayload(): Any? = null
}
