/*
 * Measures the gap between two MeasureSource values: each of the four calculations subtracts
 * second's result from first's for the same arguments and floors it at zero, so first 15 and
 * second 10 give 5 while 10 and 15 give 0. Equality, hashing and the "(a - b)" text all depend on
 * the pair's order.
 */
package unnamed

import androidx.compose.ui.unit.Density

class ClampedDifference(val first: MeasureSource, val second: MeasureSource) : MeasureSource {

    override fun calculateDifference(qb: Density): Int =
        (first.calculateDifference(qb) - second.calculateDifference(qb)).coerceAtLeast(0)

    override fun calculateDifferenceUnit(qb: Density): Int =
        (first.calculateDifferenceUnit(qb) - second.calculateDifferenceUnit(qb)).coerceAtLeast(0)

    override fun calculateDifferenceWithKey(qb: Density, v: LayoutDirection): Int =
        (first.calculateDifferenceWithKey(qb, v) - second.calculateDifferenceWithKey(qb, v)).coerceAtLeast(0)

    override fun calculateDifferenceWithKeyUnit(qb: Density, v: LayoutDirection): Int =
        (first.calculateDifferenceWithKeyUnit(qb, v) - second.calculateDifferenceWithKeyUnit(qb, v)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClampedDifference) return false
        // Swapped operands count as unequal.
        return if (other.first != first || other.second != second) false
        else true
    }

    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = 31 * hash + second.hashCode()
        return hash
    }

    override fun toString(): String {
        return "($first - $second)"
    }

}
