/*
 * A BadgeItem2 case that pairs its item id with a SpaceItem7.
 */
package unnamed

data class ItemSpace(val itemId: ItemTypes, val space: SpaceItem7) : BadgeItem2(itemId) {
    /**
     * Prints as "Space(...)" instead of the generated class name.
     */
    override fun toString(): String = "Space(itemId=$itemId, space=$space)"
}
