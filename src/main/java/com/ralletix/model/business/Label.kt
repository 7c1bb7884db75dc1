/*
 * Gson-mapped, Serializable label whose id, color and name may each be null in the JSON.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Label(
    @Expose
    @SerializedName("id")
    private val idField: String?,
    @Expose
    @SerializedName("color")
    val color: String?,
    @Expose
    @SerializedName("name")
    val name: String?
) : Serializable {

    /**
     * Callers always get a non-null id, with an absent id read as an empty string.
     */
    val id: String
        get() = idField ?: ""

}
