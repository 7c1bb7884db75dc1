/*
 * A layout coordinator that hands measurement and the four intrinsic queries to measurePolicy,
 * each against the wrapped coordinator, which must be set before any of them run. Measuring
 * records the constraints, applies the policy's result, calls onMeasured and returns this node as
 * the placeable. Drawing paints the wrapped content first, then outlines the bounds with
 * DEBUG_PAINT when the owner's showLayoutBounds is on. A lookahead delegate, when present, answers
 * alignment-line queries from its cache.
 */
package unnamed

import kotlin.jvm.functions.Function1

class DebugLayoutNode(
    node: androidx.compose.ui.node.a,
    measurePolicy: MeasuringModifier,
) : LayoutCoordinator(node) {
    /**
     * Set from the constructor in init; tail also casts it to ModifierNode, so the object given
     * must implement both types.
     */
    var measurePolicy: MeasuringModifier

    override fun ensureLookaheadDelegate() {
        // Creates the delegate only once; a delegate set in init or by an earlier call is kept.
        if (lookaheadDelegate == null) {
            lookaheadDelegate = DelegatingNode(this)
        }
    }

    override fun tail(): ModifierNode {
        return (measurePolicy as ModifierNode).node
    }

    override fun minIntrinsicWidth(extent: Int): Int {
        return measurePolicy.minIntrinsicWidth(this, wrapped!!, extent)
    }

    override fun maxIntrinsicWidth(extent: Int): Int {
        return measurePolicy.maxIntrinsicWidth(this, wrapped!!, extent)
    }

    override fun minIntrinsicHeight(extent: Int): Int {
        return measurePolicy.minIntrinsicHeight(this, wrapped!!, extent)
    }

    override fun performDraw(canvas: DrawCommands) {
        wrapped!!.draw(canvas)
        // The owner is cast to LayoutOwner; the outline is drawn after the wrapped content so it
        // lies on top.
        if ((Lists.requireOwner(layoutNode) as LayoutOwner).showLayoutBounds) {
            drawBounds(canvas, DEBUG_PAINT)
        }
    }

    override fun measure(constraints: Long): PlaceableLayer {
        // Order matters: constraints are recorded before the policy measures, and onMeasured runs
        // only after the result is applied.
        applyConstraints(constraints)
        val measureResult = measurePolicy.measure(this,
            wrapped!!, constraints)
        applyMeasureResult(measureResult)
        onMeasured()
        return this
    }

    override fun maxIntrinsicHeight(extent: Int): Int {
        return measurePolicy.maxIntrinsicHeight(this, wrapped!!, extent)
    }

    override fun lookaheadDelegateOrNull(): LookaheadLayer? {
        return lookaheadDelegate
    }

    var lookaheadDelegate: LookaheadLayer? = null

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, *>) {
        placeSelf(position, zIndex, layerBlock)
        // Nodes that skip placement still record position and z-index through placeSelf, but
        // neither onPlaced nor the layout delegate's onPlacementChanged runs.
        if (skipsPlacement) {
            return
        }
        onPlaced()
        layoutDelegate().onPlacementChanged()
    }

    override fun alignmentLinePosition(line: AlignmentLineKey): Int {
        val delegate = lookaheadDelegate
        // With a delegate, a line missing from its cache reads as Int.MIN_VALUE; without one, the
        // position comes from MutexKt.alignmentLineOf.
        return if (delegate != null) {
            (delegate.alignmentLineCache[line] as Int?) ?: Int.MIN_VALUE
        } else {
            MutexKt.alignmentLineOf(this, line)
        }
    }

    companion object {
        // paint used to outline the layout bounds when they are shown
        val DEBUG_PAINT: PaintWrapper = DraftFooterKt.createPaint().apply {
            setColor2(ColorConstants.highlight)
            setStrokeWidth2(1.0f)
            setStyle2(1)
        }
    }

    init {
        this.measurePolicy = measurePolicy
        // The lookahead delegate is created up front only when node.i is non-null; otherwise it
        // stays null until ensureLookaheadDelegate is called.
        if (node.i != null) {
            lookaheadDelegate = DelegatingNode(this)
        } else {
            lookaheadDelegate = null
        }
    }
}
