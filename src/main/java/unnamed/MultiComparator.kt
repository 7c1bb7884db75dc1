/*
 * Comparator that switches on kind to pick one of several orderings, casting both arguments to the
 * type that branch expects, so passing the wrong type throws ClassCastException. Some branches
 * compare o2 against o1 to reverse the order.
 */
package unnamed

import android.util.Size

import java.io.File
import java.util.Comparator

/**
 * Several comparators in one class, selected by [kind].
 */
class MultiComparator (val kind: Int) : Comparator<Any?>
{
    override fun compare (o1: Any?, o2: Any?): Int
    {
        return when (kind)
        {
            // A missing entry under TrackerHolder.key counts as 0.0, so such elements sort as if
            // their value were zero.
            0 -> (((o1 as BoundsHolder).pointerEvent().values[TrackerHolder.key] ?: 0.0f) as Number).toFloat().compareTo((((o2 as BoundsHolder).pointerEvent().values[TrackerHolder.key] ?: 0.0f) as Number).toFloat())
            1 -> (o1 as SortKeyHolder).sortKey.compareTo((o2 as SortKeyHolder).sortKey)
            // The arguments are swapped, so more recently modified files come first.
            2 -> (o2 as File).lastModified().compareTo((o1 as File).lastModified())
            // Also swapped, so file names sort in reverse order.
            3 -> (o2 as File).name.compareTo((o1 as File).name)
            4 ->
            {
                // Only the first prefixLength characters are compared; a name shorter than that
                // makes substring throw.
                val prefixLength = NameLimits.prefixLength
                (o1 as File).name.substring(0, prefixLength).compareTo((o2 as File).name.substring(0, prefixLength))
            }
            5 ->
            {
                o1 as ByteArray
                o2 as ByteArray
                // Shorter arrays always sort first; arrays of equal length are compared byte by
                // byte as signed values, so -1 sorts before 1.
                if (o1.size != o2.size)
                    return o1.size - o2.size
                else
                {
                    for (i in o1.indices)
                    {
                        val x = o1[i]
                        val y = o2[i]
                        if (x != y)
                            return x - y
                    }
                }
                0
            }
            6 ->
            {
                // Pairs are ordered by the span b - a: (2, 5) has span 3 and sorts before (0, 4),
                // which has span 4.
                val (a, b) = o1 as Pair<Int, Int>
                val (a2, b2) = (o2 as Pair<Int, Int>)
                (b - a) - (b2 - a2)
            }
            7 ->
            {
                val a = o1 as androidx.compose.ui.node.a
                val i1 = a.z0.o.A0
                val b = o2 as androidx.compose.ui.node.a
                val i2 = b.z0.o.A0
                if (i1 == i2) a.r().compareTo(b.r()) else i1.compareTo(i2)
            }
            8 ->
            {
                val a1 = (o1 as GridPosition).primary
                val b1 = (o2 as GridPosition).primary
                // Primary values ascend, and ties fall back to secondary in reverse order, since
                // o2 is compared against o1.
                if (a1 < b1) -1
                else if (a1 > b1) 1
                else (o2 as GridPosition).secondary.compareTo((o1 as GridPosition).secondary)
            }
            // Sizes are ordered by area, multiplied in Long so that width times height cannot
            // overflow Int; signum turns the difference into -1, 0 or 1.
            9 -> java.lang.Long.signum((o1 as Size).width.toLong() * o1.height - (o2 as Size).width.toLong() * o2.height)
            10 -> (o1 as TextEntry).text.compareTo((o2 as TextEntry).text)
            else -> (o1 as NamedSortEntry).name.compareTo((o2 as NamedSortEntry).name)
        }
    }
}
