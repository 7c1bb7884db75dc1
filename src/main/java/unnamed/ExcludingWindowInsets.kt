/*
 * Passes through insets from a wrapped source for the sides whose bits are set in sides, and
 * reports 0 for all other sides. Top and bottom each have a fixed bit. The bits for left and right
 * depend on layout direction. For example, sides = 0x10 or 8 in Ltr yields the delegate's top and
 * left, with right and bottom at 0.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal class ExcludingWindowInsets(
    delegate: PlatformWindowInsets,
    val sides: Int
) : WindowInsetsBase {

    /**
     * The constructor takes a PlatformWindowInsets, but it is kept only through the
     * WindowInsetsBase interface.
     */
    val delegate: WindowInsetsBase = delegate

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        // bit that allows the left inset in the given layout direction
        val side = if (layoutDirection == LayoutDirection.Ltr) {
            8
        } else {
            2
        }
        return if (sides and side != 0) {
            delegate.getLeft(density, layoutDirection)
        } else {
            0
        }
    }

    override fun getTop(density: Density): Int {
        return if (sides and 0x10 != 0) {
            delegate.getTop(density)
        } else {
            0
        }
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        // bit that allows the right inset in the given layout direction
        val side = if (layoutDirection == LayoutDirection.Ltr) {
            4
        } else {
            1
        }
        return if (sides and side != 0) {
            delegate.getRight(density, layoutDirection)
        } else {
            0
        }
    }

    override fun getBottom(density: Density): Int {
        return if (sides and 0x20 != 0) {
            delegate.getBottom(density)
        } else {
            0
        }
    }

    /**
     * Two wrappers are equal only when both the delegate and the side mask match, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ExcludingWindowInsets && this.delegate == other.delegate && this.sides == other.sides

    override fun hashCode(): Int = delegate.hashCode() * 31 + sides.hashCode()

    override fun toString(): String {
        // A side name is appended only when every bit of its mask is present in sides.
        val sidesString = buildString {
            if (sides and WindowInsetsSides.Start == WindowInsetsSides.Start) {
                appendSide("Start", this)
            }
            if (sides and WindowInsetsSides.Left == WindowInsetsSides.Left) {
                appendSide("Left", this)
            }
            if (sides and 0x10 == 0x10) {
                appendSide("Top", this)
            }
            if (sides and WindowInsetsSides.End == WindowInsetsSides.End) {
                appendSide("End", this)
            }
            if (sides and WindowInsetsSides.Right == WindowInsetsSides.Right) {
                appendSide("Right", this)
            }
            if (sides and 0x20 == 0x20) {
                appendSide("Bottom", this)
            }
        }
        return "($delegate only WindowInsetsSides($sidesString))"
    }
}
