/*
 * Comparator that uses each value's own compareTo; reversed() returns the ReverseOrder object.
 */
package unnamed

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
