package unnamed

/**
 * The edges of a child and of its parent, and the flags saying which orderings of them are
 * wanted: four 3-bit groups (child start/parent start, child start/parent end, child end/parent
 * start, child end/parent end), each holding 1 for greater, 2 for equal and 4 for less.
 */
class ThemeColors3 {
    @JvmField var flags = 0
    @JvmField var parentStart = 0
    @JvmField var parentEnd = 0
    @JvmField var childStart = 0
    @JvmField var childEnd = 0

    fun matches(): Boolean {
        if (!groupMatches(0, childStart, parentStart)) return false
        if (!groupMatches(4, childStart, parentEnd)) return false
        if (!groupMatches(8, childEnd, parentStart)) return false
        return groupMatches(12, childEnd, parentEnd)
    }

    private fun groupMatches(shift: Int, x: Int, y: Int): Boolean {
        if (flags and (7 shl shift) == 0) return true
        val order = if (x > y) 1 else if (x == y) 2 else 4
        return flags and (order shl shift) != 0
    }
}
