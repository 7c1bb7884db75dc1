/*
 * Serializes to a JSON body holding a single interest id under the key id.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachInterestRequest(
    @Expose @SerializedName("id") val id: String
)
