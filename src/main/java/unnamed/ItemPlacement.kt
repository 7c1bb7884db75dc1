package unnamed

/**
 * Places an item between a leading and a trailing node.
 *
 * @param anchor leading node
 * @param axisSize height of the container
 * @param item item node
 * @param horizontalAlignment horizontal alignment for the item
 * @param containerConstraints constraints for whole container
 * @param trailing trailing node
 * @param density current density
 * @param verticalAlignment vertical alignment for the item
 * @param startOffset offset for the item when aligned to the bottom
 * @param endOffset extra offset for the item when aligned to the bottom
 */
class ItemPlacement(
    private val anchor: Measured,
    private val axisSize: Int,
    private val item: Measured,
    private val horizontalAlignment: Measurer,
    private val containerConstraints: Long,
    private val trailing: Measured,
    private val density: ScreenDensity,
    private val verticalAlignment: VerticalAlignment,
    private val startOffset: Int,
    private val endOffset: Int,
) : (PlaceScope) -> Unit {
    /**
     * Places the leading node at the left, the trailing node at the right, and the item between
     * them.
     */
    override fun invoke(scope: PlaceScope) {
        // Vertically centres the leading node, so a height of 56 with an anchor of 24 gives 16.
        val centerPosition = (axisSize - anchor.height) / 2

        scope.place(anchor, 0, centerPosition)

        val itemPosition = when (horizontalAlignment) {
            Arrangements.SpaceBetween -> {
                // Centred, but shifted so the item stays clear of the leading and trailing nodes.
                var position = (ConstraintsUtil.maxWidth(containerConstraints) - item.width) / 2
                // With a max width of 360, an item of 100 and an anchor of 150, the centre 130 is
                // pushed to 150. If the right edge would overlap the trailing node instead, it is
                // moved left.
                if (position < anchor.width) {
                    position += anchor.width - position
                } else if (item.width + position > ConstraintsUtil.maxWidth(containerConstraints) - trailing.width) {
                    position += ConstraintsUtil.maxWidth(containerConstraints) - trailing.width - (item.width + position)
                }
                position
            }
            Arrangements.Start -> {
                // Puts the item flush against the trailing node.
                ConstraintsUtil.maxWidth(containerConstraints) - item.width - trailing.width
            }
            else -> {
                // Starts the item after the horizontal padding or after the leading node,
                // whichever is wider.
                maxOf(with(density) { BarDimensions.horizontalPadding.toPx() }, anchor.width)
            }
        }

        val iconsPosition = when (verticalAlignment) {
            Arrangements.SpaceBetween -> {
                (axisSize - item.height) / 2
            }
            Arrangements.SpaceAround -> {
                when (startOffset) {
                    0 -> {
                        axisSize - item.height
                    }
                    else -> {
                        // Lifts the item off the bottom by any part of startOffset plus endOffset
                        // that goes beyond the item height, never by less than zero.
                        axisSize - item.height - (startOffset - item.height + endOffset).coerceAtLeast(0)
                    }
                }
            }
            else -> {
                0
            }
        }

        scope.place(item, itemPosition, iconsPosition)

        scope.place(trailing, ConstraintsUtil.maxWidth(containerConstraints) - trailing.width, (axisSize - trailing.height) / 2)
    }
}
