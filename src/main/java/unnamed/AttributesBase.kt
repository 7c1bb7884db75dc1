/*
 * Reads optional amenity flags from a nullable string map, evaluating each hasX property once
 * during construction. A flag is true only when its value is exactly "Y"; any other value, a
 * missing key or a null map gives null, never false.
 */
package unnamed

import java.io.Serializable

abstract class AttributesBase(
    val attributes: Map<String, String>?,
) : Serializable {
    val hasGarden = getAmenityFlag("garden")
    val hasBalcony = getAmenityFlag("balcony")
    val hasOffStreetParking = getAmenityFlag("off_street_parking")
    val hasGarage = getAmenityFlag("garage")
    val hasDisabledAccess = getAmenityFlag("disabled_access")
    val hasBroadband = getAmenityFlag("broadband")

    fun getAmenityFlag(amenity: String): Boolean? {
        return if (attributes?.get(amenity) == "Y") true else null
    }

    fun matchesAmenity(amenity: String, expectedValue: String): Boolean? {
        return if (attributes?.get(amenity) == expectedValue) true else null
    }
}
