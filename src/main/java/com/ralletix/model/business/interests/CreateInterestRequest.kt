/*
 * Serializes to a JSON body holding a single interest name under the key name.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateInterestRequest(
    @Expose @SerializedName("name") val name: String
)
