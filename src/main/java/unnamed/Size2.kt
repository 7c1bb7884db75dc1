/*
 * Pairs a width and a height dimension as a value type. Equality compares width then height, and
 * the hash combines them with the usual 31 multiplier. EMPTY is one shared instance using the
 * default dimension on both sides.
 */
package unnamed

class Size2(
    val width: SizeDimension,
    val height: SizeDimension,
) {
    override fun toString(): String {
        return "Size(width=" + width + ", height=" + height + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Size2) {
            return false
        }
        if (width != other.width) {
            return false
        }
        return height == other.height
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    companion object {
        @JvmField
        val EMPTY = Size2(DefaultDimension.DEFAULT, DefaultDimension.DEFAULT)
    }
}
