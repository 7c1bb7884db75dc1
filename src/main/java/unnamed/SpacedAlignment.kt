/*
 * Compose arrangement that places items one after another with a fixed gap, packed toward the
 * start edge of the layout direction. One pass clamps each item and each gap to totalSize, so
 * items that would overflow are pinned against the far edge. In right-to-left layouts the items
 * are placed in reverse order, and the group is then shifted by the leftover space. arrangeLtr
 * forwards to the same routine.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min
import kotlin.math.roundToInt

class SpacedAlignment(private val spacing: Float) : SpacingProvider, ArrangementStrategy {
    override fun getSpacing() = spacing

    override fun arrange(
        callbacks: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        // With no items, outPositions is left untouched.
        if (sizes.isEmpty()) return

        val itemSpacing = callbacks.toPx(spacing)

        val consumedSize: Int
        val lastSpace: Int
        if (layoutDirection == LayoutDirection.Rtl) {
            var currentOffset = 0
            var previousSpace = 0
            // Going in reverse puts the last item at offset 0, mirroring the left-to-right order
            // before the shift below.
            for (i in sizes.indices.reversed()) {
                val size = sizes[i]
                // Clamping keeps each item inside totalSize. With totalSize 100 and a 30-pixel
                // item, the offset never exceeds 70, even when earlier items already reach past
                // it.
                val offset = min(currentOffset, totalSize - size)
                outPositions[i] = offset
                // The gap after an item shrinks to whatever room is left, down to zero when the
                // item touches the end.
                previousSpace = min(itemSpacing, totalSize - offset - size)
                currentOffset = outPositions[i] + size + previousSpace
            }
            // Removing the trailing gap makes consumedSize the end of the last placed item.
            consumedSize = currentOffset - previousSpace
            lastSpace = previousSpace
        } else {
            var currentOffset = 0
            var previousSpace = 0
            sizes.forEachIndexed { i, size ->
                val offset = min(currentOffset, totalSize - size)
                outPositions[i] = offset
                previousSpace = min(itemSpacing, totalSize - offset - size)
                currentOffset = outPositions[i] + size + previousSpace
            }
            consumedSize = currentOffset - previousSpace
            lastSpace = previousSpace
        }

        // Take totalSize 100, sizes 20 and 30 and a 10-pixel gap, so both passes consume 60.
        // Left-to-right, the factor below is -1, so the shift is 0 and the positions are 0 and 30.
        // Right-to-left, the factor is 1, so the shift is all 40 free pixels and the positions are
        // 80 and 40.
        if (consumedSize < totalSize) {
            val center = if (layoutDirection == LayoutDirection.Ltr) {
                -1f
            } else {
                1f
            }
            val freeSpace = totalSize - consumedSize
            val space = (center + 1) * (freeSpace / 2f)
            val start = space.roundToInt()
            for (index in outPositions.indices) {
                outPositions[index] += start
            }
        }
    }

    override fun arrangeLtr(callbacks: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        arrange(callbacks, totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpacedAlignment) {
            return false
        }
        // Spacing is compared as Dp, so instances with equal spacing are equal.
        if (Dp(spacing) != Dp(other.spacing)) {
            return false
        }
        if (NodeSetterLambda.rtlOffsetCalculator != NodeSetterLambda.rtlOffsetCalculator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = spacing.hashCode()
        // right-to-left mirroring is always enabled
        result = 31 * result + true.hashCode()
        result = 31 * result + NodeSetterLambda.rtlOffsetCalculator.hashCode()
        return result
    }

    override fun toString(): String {
        return "Arrangement#spacedAligned(" +
            "${Dp(spacing)}, " +
            "${NodeSetterLambda.rtlOffsetCalculator})"
    }
}
