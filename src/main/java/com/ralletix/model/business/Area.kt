/*
 * Holds an area name and its parent's name as read from JSON. Only the area name is exposed, and a
 * null name becomes an empty string.
 */
package com.ralletix.model.business

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Area(

    @field:Expose
    @field:SerializedName("area_name")
    private val areaNameField: String?,

    @field:Expose
    @field:SerializedName("area_parent_name")
    private val areaParentNameField: String?

) : Serializable {

    val areaName: String
        get() = areaNameField ?: ""
}
