package unnamed

/** Puts two bounds in order. */
object RangeUtils {
    class OrderedRange(val min: Int, val max: Int)

    fun ordered(first: Int, second: Int): OrderedRange = OrderedRange(minOf(first, second), maxOf(first, second))
}
