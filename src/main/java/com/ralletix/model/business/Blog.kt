/*
 * Holds one blog entry as Gson reads it from JSON, with camelCase keys as each SerializedName
 * gives them. Every field is nullable, so callers must handle any missing value.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class Blog(

    @field:Expose
    @field:SerializedName("title")
    val title: String?,

    @field:Expose
    @field:SerializedName("summary")
    val summary: String?,

    @field:Expose
    @field:SerializedName("blogUrl")
    val blogUrl: String?,

    @field:Expose
    @field:SerializedName("id")
    val id: String?,

    @field:Expose
    @field:SerializedName("category")
    val category: String?,

    @field:Expose
    @field:SerializedName("imageUrl")
    val imageUrl: String?
)
