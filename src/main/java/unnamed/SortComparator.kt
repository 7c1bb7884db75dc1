package unnamed

/** Orders list entries; [kind] tells which: 21 puts a campaign's daily stats in date order. */
class SortComparator(private val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        21 -> (a as DailyStat).date.date.compareTo((b as DailyStat).date.date)
        else -> compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
    }
}
