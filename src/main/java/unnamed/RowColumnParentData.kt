/*
 * Mutable per-child layout data with a weight, a fill flag and an optional cross-axis alignment,
 * compared and hashed by all three.
 */
package unnamed

internal class RowColumnParentData {

    var weight: Float = 0.0f
    var fill: Boolean = true
    var crossAxisAlignment: CoroutineUtils? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (this.weight.compareTo(other.weight) != 0) return false
        if (this.fill != other.fill) return false
        if (this.crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash reads the mutable fields, so changing one after the object is put in a hash set
        // or used as a map key makes it unfindable there.
        var i = StringUtils2.addBooleanHash(this.weight.hashCode() * 31, 31, this.fill)
        val crossAxisAlignment = this.crossAxisAlignment
        val hashCode = if (crossAxisAlignment != null) crossAxisAlignment.hashCode() else 0
        return i + hashCode
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ")"
    }
}
