/*
 * Value holder for one progress bar's colour, height, optional progress and label, with equality
 * and hashing over all four fields.
 */
package unnamed

class LinearProgressItem(val color: Int,
                         val height: Float,
                         val progress: Float? = null,
                         val label: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearProgressItem) return false

        if (color != other.color) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below.
        if (height.compareTo(other.height) != 0) return false
        if (progress != other.progress) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinearProgressItem(color=$color, height=$height, progress=$progress, label=$label)"
    }
}
