/*
 * Identifiable item with a height, whose SpaceItem7 is built once from that height when the item
 * is constructed.
 */
package unnamed

data class SpacedItem(
    override val id: Identifier,
    val height: Int
) : Identifiable2 {
    val measurer = SpaceItem7(height)

    override fun toString() = "Space(id=$id, height=$height)"
}
