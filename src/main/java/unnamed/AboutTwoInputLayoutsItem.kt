/*
 * A list item with the fixed id TWO_INPUT_LAYOUTS that wraps a pair of input layouts.
 */
package unnamed

data class AboutTwoInputLayoutsItem(
    val inputLayouts: TwoInputLayoutsItem
) : AboutSeekersListItem(AboutItemId.TWO_INPUT_LAYOUTS) {

    /**
     * The fixed id is mixed into the hash, so items with equal layouts have equal hashes.
     */
    override fun hashCode() =
        AboutItemId.TWO_INPUT_LAYOUTS.hashCode() * 31 + inputLayouts.hashCode()

    override fun toString() =
        "TwoInputLayouts(itemId=" + AboutItemId.TWO_INPUT_LAYOUTS + ", inputLayouts=" + inputLayouts + ")"
}
