/*
 * Header item with an id and content; the one-argument constructor uses ButtonStyles.STYLE_G as
 * id.
 */
package unnamed

data class HeaderItem7(
    override val itemId: ItemId,
    val header: HeaderContent,
) : HeaderBase(
    itemId = itemId,
) {

    constructor(header: HeaderContent) : this(ButtonStyles.STYLE_G, header)

    override fun toString(): String = "Header(itemId=$itemId, header=$header)"
}
