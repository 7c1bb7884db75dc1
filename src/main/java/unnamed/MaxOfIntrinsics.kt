/*
 * Combines two MeasureSource values into one whose top, bottom, left and right are each the larger
 * of the two sources' values, so the result covers both. Left and right pass the layout direction
 * unchanged to both sources.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlin.math.max

/** Takes the larger value of [first] and [second] for each measure. */
class MaxOfIntrinsics(
    val first: MeasureSource,
    val second: MeasureSource,
) : MeasureSource {
    /**
     * Example: if first reports a top of 4 and second a top of 7, the combined top is 7.
     */
    override fun getTop(callbacks: Density): Int =
        max(first.getTop(callbacks), second.getTop(callbacks))

    override fun getBottom(callbacks: Density): Int =
        max(first.getBottom(callbacks), second.getBottom(callbacks))

    override fun getLeft(
        callbacks: Density,
        layoutDirection: LayoutDirection
    ): Int = max(
        first.getLeft(callbacks, layoutDirection),
        second.getLeft(callbacks, layoutDirection)
    )

    override fun getRight(callbacks: Density, layoutDirection: LayoutDirection): Int {
        return max(first.getRight(callbacks, layoutDirection), second.getRight(callbacks, layoutDirection))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxOfIntrinsics) return false

        return other.first == first &&
                other.second == second
    }

    /**
     * Order matters: first counts directly and second is multiplied by 31, which matches equals,
     * where swapped sources are not equal.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result += 31 * second.hashCode()
        return result
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }
}
