package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The company name may be absent from the payload, so it is nullable.
 */
data class Company(
    @JsonField
    @JsonName("name")
    val name: String?
)
