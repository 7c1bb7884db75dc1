package unnamed

import com.ralletix.model.business.Area

/** Orders areas by name, ignoring case (kind 25). */
class KeySelector(val kind: Int) : Comparator<Area> {
    override fun compare(a: Area, b: Area): Int = a.areaName.compareTo(b.areaName, ignoreCase = true)
}
