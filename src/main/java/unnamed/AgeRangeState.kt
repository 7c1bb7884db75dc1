/*
 * Pairs a minimum and a maximum age and records, once at construction, whether each end is an
 * UnboundedValue.
 */
package unnamed

class AgeRangeState(
    val minAge: AppContext,
    val maxAge: AppContext,
) {
    val minUnbounded: Boolean
    val maxUnbounded: Boolean
    val bothUnbounded: Boolean

    /**
     * The flags depend only on the two immutable vals, so they cannot go stale after init.
     */
    init {
        minUnbounded = minAge is UnboundedValue
        maxUnbounded = maxAge is UnboundedValue
        bothUnbounded = minUnbounded && maxUnbounded
    }

    /**
     * Leaves out the flags because they are derived from minAge and maxAge.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeRangeState) return false
        if (minAge != other.minAge) return false
        if (maxAge != other.maxAge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minAge.hashCode()
        result = 31 * result + maxAge.hashCode()

        return result
    }

    override fun toString(): String {
        return "AgeRangeState(minAge=$minAge, maxAge=$maxAge)"
    }
}
