/*
 * A HeaderBase item that carries its itemId and a SpaceItem7 value.
 */
package unnamed

data class SpaceItem10(
    override val itemId: ItemId,
    val space: SpaceItem7
) : HeaderBase(itemId)
