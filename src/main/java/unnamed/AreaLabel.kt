package unnamed

import com.ralletix.model.business.Area

/** Kind 11: an area's label in the search parameters, its name. */
class AreaLabel(private val kind: Int) : (Area) -> CharSequence {
    override fun invoke(area: Area): CharSequence = area.areaName
}
