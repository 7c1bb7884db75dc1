/*
 * Keeps a rectangle of integer edges in a state holder and answers every BoundsSource edge query
 * from the current value, ignoring the density and layout direction arguments. Assigning `bounds`
 * replaces the whole stored rectangle, so later edge reads see the new one. Equality compares
 * current bounds, while the hash uses only the label.
 */
package unnamed

import androidx.compose.ui.unit.Density

class BoundsRect(initialBounds: BoundsValues, val label: String) :
    BoundsSource {
    val boundsState: MutableValue

    var bounds: BoundsValues
        get() {
            // The cast holds because the constructor and the setter are the only writers here, and
            // both store a BoundsValues.
            return this.boundsState.value as BoundsValues
        }
        set(value) {
            this.boundsState.value = value
        }

    init {
        // The state starts with the rectangle passed in, so edge queries work before any
        // assignment to `bounds`.
        val stateFlow = StateFactory.createStateFlow(initialBounds, CompositionStrategy.Structural)
        this.boundsState = stateFlow
    }

    override fun getBottom(callbacks: Density): Int {
        return bounds.bottom
    }

    override fun getTop(callbacks: Density): Int {
        return bounds.top
    }

    override fun getRight(callbacks: Density, layoutDirection: DirectionMode): Int {
        return bounds.right
    }

    override fun getLeft(callbacks: Density, layoutDirection: DirectionMode): Int {
        return bounds.left
    }

    override fun equals(other: Any?): Boolean {
        // Two instances with different labels are equal when their current bounds match.
        return if (other === this) true else if (other !is BoundsRect) false else bounds == other.bounds
    }

    override fun hashCode(): Int {
        return this.label.hashCode()
    }

    override fun toString(): String {
        // For label "Pad" and edges 1, 2, 3, 4 this builds "Pad(left=1, top=2, right=3,
        // bottom=4)".
        val sb = StringBuilder().append(this.label).append("(left=").append(
            bounds.left
        ).append(", top=").append(bounds.top).append(
            ", "
        ).append("right=").append(bounds.right).append(", bottom=").append(
            bounds.bottom
        ).append(')')
        return sb.toString()
    }
}
