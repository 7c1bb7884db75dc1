package unnamed

import com.ralletix.model.business.Area

/** Kind 25: an area's sort key: its name, or for a place area its grandparent's id as a number. */
class AreaSelector(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(area: Any?): Comparable<*>? = when (area) {
        is Area -> area.areaName
        is com.ralletix.model.business.address.Area -> area.name
        is PostAdvertArea -> area.parent?.parent?.id?.toIntOrNull()
        else -> null
    }
}
