/*
 * Address read from JSON as a nullable uuid and nullable snippet, implementing
 * java.io.Serializable.
 */
package com.ralletix.model.business.address

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class Address(
    @Expose
    @JsonKey("uuid")
    val uuid: String?,
    @Expose
    @JsonKey("snippet")
    val snippet: String?
) : Serializable
