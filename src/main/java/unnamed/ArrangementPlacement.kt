package unnamed

/** Places children one after another from the leading or the trailing edge of a row or column. */
object ArrangementPlacement {
    /** From the start: each child right after the previous one; [reverseInput] walks the sizes backwards. */
    @JvmStatic
    fun placeLeftOrTop(size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        var current = 0
        forEachIndexed(size, reverseInput) { index, it ->
            outPosition[index] = current
            current += it
        }
    }

    /** Against the end: the children packed so that the last one ends at [totalSize]. */
    @JvmStatic
    fun placeRightOrBottom(totalSize: Int, size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        val consumedSize = size.sum()
        var current = totalSize - consumedSize
        forEachIndexed(size, reverseInput) { index, it ->
            outPosition[index] = current
            current += it
        }
    }

    private inline fun forEachIndexed(size: IntArray, reversed: Boolean, action: (Int, Int) -> Unit) {
        if (!reversed) {
            size.forEachIndexed(action)
        } else {
            for (i in size.indices.reversed()) action(i, size[i])
        }
    }
}
