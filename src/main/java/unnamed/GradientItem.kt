/*
 * Holds a list of color stops and hands equality, hash and string form over to that list, so two
 * items with equal lists are equal.
 */
package unnamed

class GradientItem(
    val colorStops: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is GradientItem) return false

        if (colorStops != other.colorStops) return false

        return true
    }

    override fun hashCode(): Int {
        return colorStops.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GradientItem(")
        sb.append("colorStops=")
        sb.append(colorStops)
        sb.append(")")
        return sb.toString()
    }
}
