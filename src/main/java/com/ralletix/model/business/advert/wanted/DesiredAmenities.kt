/*
 * Reads four desired-amenity values once, at construction, through the inherited hasAmenity lookup
 * over the map given to Amenities.
 */
package com.ralletix.model.business.advert.wanted

import com.ralletix.model.business.advert.Amenities

import java.io.Serializable

class DesiredAmenities(map: Map<String, String>?) : Amenities(map), Serializable {

    val sharedLivingRoom = hasAmenity("living_room")
    /**
     * This check passes two arguments to hasAmenity.
     */
    val furnished = hasAmenity("roomfurnishings", "furnished")
    val washingMachine = hasAmenity("washing_machine")
    val ensuite = hasAmenity("ensuite")

}
