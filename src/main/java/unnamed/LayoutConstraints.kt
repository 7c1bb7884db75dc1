package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A ConstraintSet under the names the app's views call it by. */
class LayoutConstraints : ConstraintSet() {
    fun cloneFrom(layout: ConstraintLayout) = clone(layout)

    fun copyFrom(layout: ConstraintLayout) = clone(layout)

    fun constraintFor(id: Int): Constraint = getConstraint(id)

    fun setWidthPercent(id: Int, percent: Float) = constrainPercentWidth(id, percent)
}
