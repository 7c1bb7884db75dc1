/*
 * Neighbourhood read from JSON keys "neighbourhood_id" and "neighbourhood_name", both nullable,
 * implementing java.io.Serializable.
 */
package com.ralletix.model.business.address

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class Area(
    @Expose
    @JsonKey("neighbourhood_id")
    val id: String?,
    @Expose
    @JsonKey("neighbourhood_name")
    val name: String?
) : Serializable
