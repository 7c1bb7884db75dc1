/*
 * Exposes insets as padding values by converting each side from pixels to dp with the stored
 * density. Left and right follow the layout direction, but top and bottom do not. Equality and
 * hashing depend on the insets and the density together.
 */
package unnamed

public class InsetsPaddingValues(
    public val insets: MeasureSource,
    density: DensityValue,
) : PaddingValues {
    public val density: DensityScale = density

    override fun a(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getLeft(density, layoutDirection))

    override fun b(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getRight(density, layoutDirection))

    override fun c(): Float = density.toDp(insets.getTop(density))

    override fun d(): Float = density.toDp(insets.getBottom(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false

        return insets == other.insets &&
                density == other.density
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String =
        "InsetsPaddingValues(insets=$insets, density=$density)"
}
