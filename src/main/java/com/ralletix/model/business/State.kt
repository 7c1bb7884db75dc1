/*
 * Gson-mapped state built from the "name" and "areas" JSON fields. Its getters replace missing
 * values with an empty string or an empty list.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class State(
    @Expose
    @SerializedName("name")
    private val nameField: String?,
    @Expose
    @SerializedName("areas")
    private val citiesField: List<City>?
) : Serializable {

    /**
     * Reads through cities, so a missing areas field gives false.
     */
    val hasOneCity: Boolean
        get() = cities.size == 1

    val cities: List<City>
        get() = citiesField ?: emptyList()

    val name: String
        get() = nameField ?: ""
}
