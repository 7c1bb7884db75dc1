package unnamed

import com.ralletix.model.business.Area

/** Kind 25: an area's sort key, its name. */
class AreaSelector(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(area: Any?): Comparable<*>? = (area as Area?)?.areaName
}
