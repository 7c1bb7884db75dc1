/*
 * Carries a chosen SortOrder as an AreaEvent; equality and hash follow sortedBy alone.
 */
package unnamed

class SortOption(val sortedBy: SortOrder) : AreaEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOption) return false

        if (sortedBy != other.sortedBy) return false

        return true
    }

    override fun hashCode(): Int {
        return sortedBy.hashCode()
    }

    override fun toString(): String {
        return "SortOption(sortedBy=$sortedBy)"
    }
}
