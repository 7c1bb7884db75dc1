/*
 * Spacer item whose height is wrapped once into heightSpec; toString leaves heightSpec out.
 */
package unnamed

data class SpaceItem4(override val itemId: ViewUtils2, val height: Int) : SearchStatusBase(itemId) {
    val heightSpec = SpaceItem7(height)

    override fun toString(): String = "Space(itemId=$itemId, height=$height)"
}
