/*
 * Reads neighbourhoods nested under "location_data"; getAreas returns an empty list when that
 * block or its list is missing.
 */
package com.ralletix.model.business.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class AreasResponse(
    @Expose
    @JsonKey("location_data")
    private val location: LocationData?
) {
    fun getAreas(): List<Area> {
        return location?.areas.orEmpty()
    }

    data class LocationData(@Expose @JsonKey("neighbourhoods") val areas: List<Area>?)
}
