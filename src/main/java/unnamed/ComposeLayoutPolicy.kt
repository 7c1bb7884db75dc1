/*
 * Measures a text node from the shared ScreenState. It reads the stored previous layout without
 * observing it and reuses its paragraphs when text, style, fonts and the relevant constraints
 * match. Otherwise it lays the text out again from the delegate's paragraph intrinsics. A result
 * that differs from the old one is stored in the state and passed to onTextLayout and
 * LayoutNotifier. A minimum height and the first and last baselines are reported on every pass.
 * The delegate's layoutIntrinsics must run before paragraphIntrinsics is read, or the code throws.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

internal class ComposeLayoutPolicy(
    val nodeState: ScreenState,
    val onTextLayout: (LayoutResult) -> Unit,
    val chatBlocks: TextFieldValue,
    val measureBlocks: ThemeColors,
    val density: Density,
    val measureMode: Int
) : MeasurePolicy {
    override fun measure(measureScope: MeasureScope, measurements: List<Measurable?>, constraints: Long): MeasureResult {
        val state = nodeState

        // Read the previous layout inside a transparent snapshot so the read is not observed.
        val current = SnapshotRegistry.currentSnapshot.get() as StateSnapshot
        // The previous snapshot is restored before the transparent one is disposed, and both
        // happen even when the read throws.
        val snapshot = SnapshotRegistry.createTransparent(current, null, false)
        val old: LayoutResult? = try {
            val previous = snapshot.makeCurrent()
            try {
                state.layoutResultProxy()?.value
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }

        val delegate = state.textDelegate
        val layoutDirection = measureScope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines

        // The previous paragraphs are reused when nothing affecting the layout has changed.
        var reused: LayoutResult? = null
        if (old != null) {
            val paragraphs = old.paragraphs
            // Stale resolved fonts force a full layout, even with identical input.
            if (!paragraphs.intrinsics.hasStaleResolvedFonts()) {
                val input = old.input
                if (input.text == delegate.text && input.style.layoutEquals(delegate.style) &&
                    input.placeholders == delegate.placeholders &&
                    input.maxLines == maxLines &&
                    input.softWrap == softWrap &&
                    ValueComparisons.sameValue(input.overflow, overflow) &&
                    input.density == delegate.density &&
                    input.layoutDirection === layoutDirection &&
                    input.fontFamilyResolver == delegate.fontFamilyResolver
                ) {
                    val minWidth = Constraints.getMinWidth(constraints)
                    val oldConstraints = input.constraints
                    // The min width must match. When the text neither wraps nor has overflow 2, a
                    // max width change is allowed; otherwise max width and max height must both
                    // match. Example: no wrapping, overflow 0, max width 300 to 200 with the same
                    // min width means the old paragraphs are reused.
                    if (minWidth == Constraints.getMinWidth(oldConstraints) &&
                        (!softWrap && !ValueComparisons.sameValue(overflow, 2) ||
                            Constraints.getMaxWidth(constraints) == Constraints.getMaxWidth(oldConstraints) &&
                            Constraints.getMaxHeight(constraints) == Constraints.getMaxHeight(oldConstraints))
                    ) {
                        // The reused input keeps the old text and options but takes the delegate's
                        // current style and the new constraints. The size is clamped again into
                        // the new constraints.
                        val layoutInput = LayoutInput(
                            input.text,
                            delegate.style,
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontFamilyResolver,
                            constraints
                        )
                        val size = ConstraintsFactory.constrainSize(
                            constraints,
                            AppHelpers.packSize(
                                MeasureMath.ceilToInt(paragraphs.width),
                                MeasureMath.ceilToInt(paragraphs.height)
                            )
                        )
                        reused = LayoutResult(layoutInput, paragraphs, size)
                    }
                }
            }
        }

        val cachedLayout: LayoutResult
        if (reused != null) {
            cachedLayout = reused
        } else {
            // This call fills paragraphIntrinsics, which both reads below depend on.
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = Constraints.getMinWidth(constraints)
            var maxWidth: Int =
                if (!softWrap && !ValueComparisons.sameValue(overflow, 2) || !Constraints.hasBoundedWidth(constraints)) {
                    Int.MAX_VALUE
                } else {
                    Constraints.getMaxWidth(constraints)
                }
            // Text that does not wrap and has overflow 2 is limited to one line.
            val lines = if (!softWrap && ValueComparisons.sameValue(overflow, 2)) 1 else maxLines
            // When min and max differ, the width shrinks to the text's rounded-up max intrinsic
            // width, kept within [min, max]. Example: min 0, max 300, intrinsic 120.4 gives 121.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.paragraphIntrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = MeasureMath.ceilToInt(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.paragraphIntrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints =
                ConstraintsFactory.createConstraints(maxWidth, Constraints.getMaxHeight(constraints), 5)
            val result = ParagraphLayout(
                intrinsics,
                paragraphConstraints,
                lines,
                ValueComparisons.sameValue(overflow, 2)
            )
            val size = ConstraintsFactory.constrainSize(
                constraints,
                AppHelpers.packSize(
                    MeasureMath.ceilToInt(result.width),
                    MeasureMath.ceilToInt(result.height)
                )
            )
            val layoutInput = LayoutInput(
                delegate.text,
                delegate.style,
                delegate.placeholders,
                delegate.maxLines,
                delegate.softWrap,
                delegate.overflow,
                delegate.density,
                layoutDirection,
                delegate.fontFamilyResolver,
                constraints
            )
            cachedLayout = LayoutResult(layoutInput, result, size)
        }
        val c = cachedLayout.size
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        val width = (c shr 32).toInt()
        val height = (c and 4294967295L).toInt()

        // State is published only for a result not equal to the old one: store the proxy, clear
        // dirty, call onTextLayout, then notify.
        if (old != cachedLayout) {
            val qf = LayoutResultProxy(cachedLayout)
            state.layoutResultState.value = qf
            state.dirty = false
            onTextLayout.invoke(cachedLayout)

            LayoutNotifier.notifyLayoutChanged(state, chatBlocks, measureBlocks)
        }
        // Mode 1 reports the first line's bottom as the minimum height, converted to dp; any other
        // mode reports 0.
        val l = if (measureMode == 1) {
            MeasureMath.ceilToInt(cachedLayout.lineBottom(0))
        } else {
            0
        }

        val minHeight: Float = density.toDp(l)
        val measureResult = DpValue(minHeight)

        state.minHeightState.value = measureResult

        // Rounded first and last baselines are exposed as alignment lines for the parent.
        val map = mapOf(
            Baselines.first to BaselineRounding.roundToInt(cachedLayout.firstBaseline),
            Baselines.last to BaselineRounding.roundToInt(cachedLayout.lastBaseline)
        )
        // The placement block is empty, so no children are placed.
        return measureScope.layout(width, height, map) {}
    }

    /**
     * The list and the height argument are ignored. This computes intrinsics for the node's layout
     * direction and returns the max intrinsic width rounded up via ceilToInt, so 120.2 gives 121.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, list: List<Measurable?>, i: Int): Int {
        val state = nodeState
        state.textDelegate.layoutIntrinsics(scope.node.layoutDirection)
        val layout = state.textDelegate.paragraphIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        val d = layout.maxIntrinsicWidth()
        return MeasureMath.ceilToInt(d)
    }
}
