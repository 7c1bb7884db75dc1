/*
 * Gson-mapped Facebook profile data; every field is nullable, so any key missing from the JSON
 * leaves that field null.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacebookUser(
    @field:Expose
    @field:SerializedName("email")
    val email: String?,

    @field:Expose
    @field:SerializedName("first_name")
    val firstName: String?,

    @field:Expose
    @field:SerializedName("last_name")
    val lastName: String?,

    @field:Expose
    @field:SerializedName("id")
    val id: String?
)
