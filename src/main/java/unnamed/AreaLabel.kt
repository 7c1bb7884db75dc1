package unnamed

import com.ralletix.model.business.Area

/** Kind 11: an area's label in the search parameters: its name, or for a place area its id. */
class AreaLabel(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(area: Any?): CharSequence = when (area) {
        is Area -> area.areaName
        is PostAdvertArea -> area.id
        else -> ""
    }
}
