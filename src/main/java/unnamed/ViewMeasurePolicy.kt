/*
 * Measures and places a hosted Android view inside a Compose layout. The measure step converts
 * Compose constraints into MeasureSpecs through HostViewGroup.measureSpecFor, using the view's
 * layout params. It then reports the view's measured size and lays the view out at the origin
 * during placement. Intrinsic queries bound one axis and leave the other UNSPECIFIED, so the min
 * and max results along an axis come out identical.
 */
package unnamed

import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.a
import androidx.compose.ui.unit.Constraints

class ViewMeasurePolicy(view: DelayHolder, val layoutNode: a) :
    MeasurePolicy {

    val view: HostViewGroup = view

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no child there is nothing to measure, so the smallest allowed size is reported and
        // nothing is placed.
        if (view.childCount == 0) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        } else {
            // Non-zero Compose minimums are copied onto the first child so that it grows to meet
            // them. A zero minimum leaves any earlier value on the child unchanged.
            if (constraints.minWidth != 0) {
                view.getChildAt(0).minimumWidth = constraints.minWidth
            }
            if (constraints.minHeight != 0) {
                view.getChildAt(0).minimumHeight = constraints.minHeight
            }
        }

        // Both specs need layoutParams to be set, or the `!!` throws.
        view.measure(
            HostViewGroup.measureSpecFor(
                view, constraints.minWidth, constraints.maxWidth, view.layoutParams!!.width
            ), HostViewGroup.measureSpecFor(
                view, constraints.minHeight, constraints.maxHeight, view.layoutParams!!.height
            )
        )
        // The reported size is whatever the view measured. The view itself is laid out only when
        // the placement block runs.
        return layout(
            width = view.measuredWidth,
            height = view.measuredHeight,
        ) { view.layout(0, 0, layoutNode) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        // Width is unbounded while height is capped by the given value with a zero minimum. For
        // example, a height of 200 gives a spec allowing 0 to 200.
        view.measure(
            makeMeasureSpec(0, UNSPECIFIED),
            HostViewGroup.measureSpecFor(view, 0, height, view.layoutParams!!.height),
        )
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        view.measure(
            makeMeasureSpec(0, UNSPECIFIED),
            HostViewGroup.measureSpecFor(view, 0, height, view.layoutParams!!.height),
        )
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        // This mirrors the width case: height is unbounded and width is capped by the given value
        // with a zero minimum.
        view.measure(
            HostViewGroup.measureSpecFor(view, 0, width, view.layoutParams!!.width),
            makeMeasureSpec(0, UNSPECIFIED),
        )
        return view.measuredHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        view.measure(
            HostViewGroup.measureSpecFor(view, 0, width, view.layoutParams!!.width),
            makeMeasureSpec(0, UNSPECIFIED),
        )
        return view.measuredHeight
    }
}
