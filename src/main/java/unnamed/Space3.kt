/*
 * Alert item pairing an item id with a SpaceItem7, with its own toString.
 */
package unnamed

data class Space3(
    override val itemId: ContinuationState,
    val space: SpaceItem7,
) : AlertItem2(itemId) {
    override fun toString(): String = "Space(itemId=$itemId, space=$space)"
}
