package unnamed

import com.ralletix.model.business.Area

/** The place line of a wanted advert's card: the names of the areas it searches in. */
class AdvertLocationFormatter {
    fun wantedLocation(areas: List<Area>): String = areas.map { it.areaName }.filter { it.isNotBlank() }.joinToString(", ")
}
