/*
 * Answers yes-or-unknown questions about a property from a raw amenity map keyed by codes such as
 * "garden".
 */
package com.ralletix.model.business.advert

import java.io.Serializable

abstract class Amenities(private val amenities: Map<String, String>?) : Serializable {
    /**
     * Returns true only for an exact "Y". Any other value, a missing key or a null map gives null,
     * never false.
     */
    fun hasAmenity(amenity: String): Boolean? {
        return when (amenities?.get(amenity)) {
            "Y" -> true
            else -> null
        }
    }

    fun hasAmenity(amenity: String, expectedValue: String): Boolean? {
        return when (amenities?.get(amenity)) {
            expectedValue -> true
            else -> null
        }
    }

    /**
     * These are evaluated once, at construction, not on each read.
     */
    val garden = hasAmenity("garden")
    val balcony = hasAmenity("balcony")
    val parking = hasAmenity("off_street_parking")
    val garage = hasAmenity("garage")
    val disabledAccess = hasAmenity("disabled_access")
    val internet = hasAmenity("broadband")
}
