/*
 * Wraps one interest deserialized from the JSON data field.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleInterestRestResponse(
    @Expose @SerializedName("data") val interest: Interest
)
