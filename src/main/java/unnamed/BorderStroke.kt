/*
 * Holds a stroke width and brush with value equality: two strokes match when Dimensions.areEqual
 * accepts their widths and their brushes are equal, and hashCode mixes the same two fields.
 */
package unnamed

class BorderStroke(
    val width: Float,
    brush: ColorBrush
) {
    val brush: Brush = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderStroke) {
            return false
        }
        if (!Dimensions.areEqual(width, other.width)) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = brush.hashCode() + width.hashCode() * 31

    override fun toString(): String = "BorderStroke(width=" + Dimensions.format(width) + ", brush=" + brush + ")"
}
