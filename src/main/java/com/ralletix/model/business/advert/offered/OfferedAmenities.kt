/*
 * Derives amenity flags for an offered advert from a raw key-value map and the room list.
 */
package com.ralletix.model.business.advert.offered

import com.ralletix.model.business.AdRoom
import com.ralletix.model.business.advert.Amenities

import java.io.Serializable

class OfferedAmenities(
    amenities: Map<String, String>?,
    rooms: List<AdRoom>
) : Amenities(amenities), Serializable {

    val sharedLivingRoom = hasAmenity("living_room", "shared")
    /**
     * A null map makes all three furnishing flags false.
     */
    val furnished = amenities?.get("furnishings") == "furnished"
    val partFurnished = amenities?.get("furnishings") == "partfurnished"
    val unFurnished = amenities?.get("furnishings") == "unfurnished"
    /**
     * True only if the first room has an ensuite. Otherwise, including an empty list, it is null
     * rather than false.
     */
    val ensuite = rooms.firstOrNull()?.let { if (it.hasEnsuite) true else null }
}
