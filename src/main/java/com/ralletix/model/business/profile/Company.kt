/*
 * Holds a company's name from the JSON key "name", possibly null.
 */
package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class Company(
    @Expose
    @JsonName("name")
    val name: String?
)
