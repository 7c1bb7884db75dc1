/*
 * Measures a top app bar from three children picked by layoutId: navigation icon, action icons and
 * title. The icons are measured first, so the title gets only the width they leave. The layout
 * takes the full maximum width and the given pixel height. Placement goes to ItemPlacement
 * together with the arrangements, the padding and the title baseline.
 */
package unnamed

import androidx.compose.ui.layout.layoutId
import kotlin.math.roundToInt

class TopAppBarMeasurePolicy(
    private val heightPx: Float,
    private val titleVerticalArrangement: VerticalArrangement,
    private val titleHorizontalArrangement: HorizontalArrangement,
    private val titleBottomPadding: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable2>,
        constraints: Constraints
    ): MeasureResult {
        // Each of the three layoutIds must be present, or first throws NoSuchElementException;
        // minWidth 0 lets icons be narrower than the bar.
        val navigationIconPlaceable =
            measurables.first { it.layoutId == "navigationIcon" }.measure(constraints.copy(minWidth = 0))
        val actionIconsPlaceable =
            measurables.first { it.layoutId == "actionIcons" }.measure(constraints.copy(minWidth = 0))

        // The title gets the width left over by the icons, unless the width is unbounded
        val maxTitleWidth = if (constraints.maxWidth == Int.MAX_VALUE) {
            constraints.maxWidth
        } else {
            (constraints.maxWidth - navigationIconPlaceable.width - actionIconsPlaceable.width).coerceAtLeast(0)
        }

        // For example, a maxWidth of 400 with icons 48 and 96 wide measures the title with
        // maxWidth 256; icons wider than the bar leave 0.
        val titlePlaceable = measurables.first { it.layoutId == "title" }
            .measure(constraints.copy(minWidth = 0, maxWidth = maxTitleWidth))

        // Int.MIN_VALUE means the title reports no baseline, so 0 is used.
        val titleBaseline = if (titlePlaceable[Baseline] != Int.MIN_VALUE) {
            titlePlaceable[Baseline]
        } else
            0

        // A NaN height gives a bar of zero height.
        val layoutHeight = if (heightPx.isNaN()) 0 else heightPx.roundToInt()

        return layout(
            constraints.maxWidth, layoutHeight, placementBlock = ItemPlacement(
                navigationIconPlaceable, layoutHeight, titlePlaceable, titleVerticalArrangement,
                constraints, actionIconsPlaceable, this, titleHorizontalArrangement, titleBottomPadding,
                titleBaseline
            )
        )
    }
}
