/*
 * Data holder pairing an identifier, RentSplitId.DEFAULT by default, with room items.
 */
package unnamed

data class RentSplit(
    override val id: Identifier = RentSplitId.DEFAULT,
    val roomsItems: List<Any>
) : Identifiable2
