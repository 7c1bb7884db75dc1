/*
 * Layout modifier that pads its child using insets combined with those inherited from its parent.
 * provide reads the parent's insets and stores two results. The first is the clamped difference
 * between the own and parent insets, which measure turns into padding. The second is their
 * larger-of combination, which is exposed as value to descendants. Until provide has run, both
 * states hold the modifier's own insets.
 */
package unnamed

class PaddingModifier(val insets: MeasureSource) : MeasureModifier, LocalValueProvider<MeasureSource>, LocalValueConsumer {
    val paddingState: MutableValueState<MeasureSource> = Flow2.createState(insets, CompositionStrategy.DEFAULT)
    val measuredState: MutableValueState<MeasureSource> = Flow2.createState(insets, CompositionStrategy.DEFAULT)

    override val key: ModifierLocalKey
        get() = InsetsLocals.INSETS_KEY

    override val value: MeasureSource
        get() = measuredState.value

    override fun provide(scope: LocalReadScope) {
        val parentInsets = scope.get(InsetsLocals.INSETS_KEY) as MeasureSource
        val own = insets
        paddingState.value = ClampedDifference(own, parentInsets)
        val combined = MaxOfIntrinsics(parentInsets, own)
        measuredState.value = combined
    }

    /**
     * The padding reduces the constraints given to the child. The layout size is then the child's
     * size plus the padding, clamped to the original constraints, and the child is placed at the
     * left and top offsets. For example, with left and right padding of 8 each and a child 100
     * wide, the width is 116 before clamping.
     */
    override fun measure(scope: MeasuringScope, measurable: GoogleMapApi, constraints: Long): MeasuredLayout {
        val source = paddingState.value
        val left = source.left(scope, scope.layoutDirection)
        val top = source.top(scope)
        val right = source.right(scope, scope.layoutDirection)
        val bottom = source.bottom(scope)
        val horizontal = right + left
        val vertical = bottom + top
        val placeable = measurable.measure(DrawableUtils.offsetConstraints(constraints, -horizontal, -vertical))
        return scope.layout(DrawableUtils.constrainWidth(constraints, placeable.width + horizontal), DrawableUtils.constrainHeight(constraints, placeable.height + vertical), SelectionPathDrawer(placeable, left, top, 0))
    }

    /**
     * Only insets count for equality; the two derived states do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingModifier) return false
        return other.insets == insets
    }

    override fun hashCode(): Int {
        return insets.hashCode()
    }
}
