/*
 * Holds a city's id and name as parsed by Gson, with defaults for missing values.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @Expose
    @SerializedName("id")
    private val idField: String?,
    @Expose
    @SerializedName("name")
    private val nameField: String?,
): Serializable {

    /**
     * A null id from JSON becomes an empty string, so callers never handle null.
     */
    val id: String
        get() = idField ?: ""

    val name: String
        get() = nameField ?: ""
}
