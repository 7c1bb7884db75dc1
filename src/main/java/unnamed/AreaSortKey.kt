package unnamed

import com.ralletix.model.business.address.Area

/** The key a list of areas is sorted by; [kind] 25 is the area's name, ignoring case (no name sorts first). */
class AreaSortKey(val kind: Int) : (Area) -> Comparable<*>? {
    override fun invoke(area: Area): Comparable<*>? = area.name?.lowercase()
}
