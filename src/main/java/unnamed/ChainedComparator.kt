package unnamed

import com.ralletix.model.business.Area

/** Orders areas by [first]; kind 2 breaks ties by the name with its case, other kinds keep tied areas in place. */
class ChainedComparator(private val first: Comparator<Area>, val kind: Int) : Comparator<Area> {
    override fun compare(a: Area, b: Area): Int {
        val result = first.compare(a, b)
        if (result != 0 || kind != 2) return result
        return a.areaName.compareTo(b.areaName)
    }
}
