package unnamed

/**
 * A successful result.
 *
 * @property[items] The resulting items.
 * @property[selectedColorIndex] The index of the selected color, or null if none is selected.
 */
internal class SuccessResult3(
    items: ArrayList<*>,
    val selectedColorIndex: Int?,
) : ResultBase() {
    /**
     * The list is stored as a read-only view type, and equality depends on its contents.
     */
    val items: List<*> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuccessResult3) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (selectedColorIndex != other.selectedColorIndex) {
            return false
        }
        return true
    }

    /**
     * The hash joins the same two fields as equals, so equal results hash alike; a null index adds
     * 0.
     */
    override fun hashCode(): Int = items.hashCode() * 31 + (selectedColorIndex?.hashCode() ?: 0)

    override fun toString(): String = "Success(items=$items, selectedColorIndex=$selectedColorIndex)"
}
