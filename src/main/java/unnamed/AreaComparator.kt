package unnamed

/** Kind 2 orders by the selector's value; kind 3 puts nulls last and orders the rest with the given comparator. */
class AreaComparator<T> private constructor(
    private val selector: ((T) -> Comparable<*>?)?,
    private val comparator: Comparator<T>?,
    private val kind: Int,
) : Comparator<T> {
    constructor(selector: (T) -> Comparable<*>?, kind: Int) : this(selector, null, kind)
    constructor(comparator: Comparator<T>, kind: Int) : this(null, comparator, kind)

    override fun compare(a: T, b: T): Int = when (kind) {
        2 -> compareValuesBy(a, b, selector!!)
        else -> nullsLast(comparator!!).compare(a, b)
    }
}
