/*
 * Pairs an item with start and end bounds; construction throws when start exceeds end, but equal
 * bounds pass.
 */
package unnamed

data class Range(val item: Any?, val start: Int, val end: Int, val tag: String = "") {
    init {
        if (start > end) {
            throw IllegalArgumentException("Reversed range is not supported")
        }
    }

    constructor(start: Int, end: Int, item: Any?) : this(item, start, end)

}
