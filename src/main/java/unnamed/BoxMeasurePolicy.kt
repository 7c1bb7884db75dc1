/*
 * Sizes a box layout from its children. With no children the box fills the parent's maximum. With
 * one child it fits that child. With several it takes the largest size among the ordinary
 * children, then measures the children flagged matchParentSize to exactly that size. Each case
 * ends in scope.layout with a placement lambda that receives the placeables, the sizes and this
 * policy.
 */
package unnamed

class BoxMeasurePolicy(
    val alignment: BoxAlignment,
    val propagateMinConstraints: Boolean
) : MeasuringPolicy {
    override fun measure(scope: MeasuringScope, list: List<MeasurableChild>, parentConstraints: Long): MeasuringResult {
        // With no children the box takes the parent's maximums: a parent with at most 300x500
        // gives a 300x500 box.
        if (list.isEmpty()) {
            return scope.layout(
                ConstraintValues.maxWidth(parentConstraints),
                ConstraintValues.maxHeight(parentConstraints),
                SharedLambdas.noChildrenPlacement
            )
        }

        // Children get the parent's constraints unchanged only when propagateMinConstraints is
        // set; otherwise they get the copy built by ConstraintValues.copy.
        val constraints = if (this.propagateMinConstraints) {
            parentConstraints
        } else {
            ConstraintValues.copy(parentConstraints, 0, 0, 0, 0, 10)
        }

        if (list.size == 1) {
            val child = list[0]
            // A child counts as match-parent only when its parentData is a ChildMeasureData with
            // matchParentSize set; any other parentData, or none, counts as false.
            val matchParentSize =
                (child.parentData as? ChildMeasureData)?.matchParentSize ?: false

            val (placeable, width, height) =
                if (matchParentSize) {
                    val width = ConstraintValues.maxWidth(parentConstraints)
                    val height = ConstraintValues.maxHeight(parentConstraints)
                    Triple(
                        child.measure(
                            IntSizeUtils.packSize(
                                ConstraintValues.maxWidth(parentConstraints),
                                ConstraintValues.maxHeight(parentConstraints)
                            )
                        ),
                        width,
                        height
                    )
                } else {
                    // Otherwise the box is at least the parent's minimum: min width 100 and a
                    // 60-wide child give a box width of 100.
                    val placeable = child.measure(constraints)
                    Triple(placeable,
                        Math.max(ConstraintValues.minWidth(parentConstraints), placeable.width),
                        Math.max(ConstraintValues.minHeight(parentConstraints), placeable.height)
                    )
                }

            return scope.layout(width, height,
                PlaceLambda(placeable, child, scope, width, height, this))
        }

        // One slot per child in list order; together the two passes below fill every index.
        val placeables = arrayOfNulls<PlaceableChild>(list.size)

        val width = IntBox(0)
        // Size starts at the parent's minimum and only grows with wider or taller children.
        width.value = ConstraintValues.minWidth(parentConstraints)
        val height = IntBox(0)
        height.value = ConstraintValues.minHeight(parentConstraints)

        var hasMatchParentMeasurable = false
        val listSize = list.size
        for (i in 0 until listSize) {
            val child = list[i]
            val matchParentSize =
                (child.parentData as? ChildMeasureData)?.matchParentSize ?: false

            // Match-parent children are skipped in this pass, so they never affect the box size.
            if (matchParentSize) {
                hasMatchParentMeasurable = true
            } else {
                val placeable = child.measure(constraints)
                placeables[i] = placeable
                width.value = Math.max(width.value, placeable.width)
                height.value = Math.max(height.value, placeable.height)
            }

        }

        // Children 80x40 and 50x90 with parent minimums of 0 give an 80x90 box, and each
        // match-parent child is then measured with min and max of 80 wide and 90 high. A dimension
        // equal to Integer.MAX_VALUE keeps that maximum but gets a minimum of 0.
        if (hasMatchParentMeasurable) {
            val boxWidth = width.value
            val boxHeight = height.value
            val matchParentConstraints = ConstraintsFactory.create(
                if (boxWidth != Integer.MAX_VALUE) boxWidth else 0, boxWidth,
                if (boxHeight != Integer.MAX_VALUE) boxHeight else 0, boxHeight)

            val childCount = list.size
            for (i in 0 until childCount) {
                val child = list[i]
                val matchParentSize =
                    (child.parentData as? ChildMeasureData)?.matchParentSize
                        ?: false

                if (matchParentSize) {
                    placeables[i] = child.measure(matchParentConstraints)
                }
            }
        }
        // The IntBox holders themselves, not their int values, are handed to the placement lambda.
        return scope.layout(width.value, height.value,
            PlaceLambdaList(
                placeables, list, scope, width, height, this)
        )
    }

    /**
     * Equality and hashCode depend only on alignment and propagateMinConstraints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=${alignment}, propagateMinConstraints=${propagateMinConstraints})"
    }
}
